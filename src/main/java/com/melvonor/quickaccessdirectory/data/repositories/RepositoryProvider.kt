/*
 * Wires the data layer for one RemoteConfigObject: each repository is made on first access and
 * then reused, and each remote service gets its own Retrofit built on the config's API URL, the
 * shared Moshi and an OkHttp client from RemoteServiceProvider with the token refresh repository.
 */
package com.melvonor.quickaccessdirectory.data.repositories

import android.content.Context
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.quickaccessdirectory.data.datalocal.services.implementations.DirectoryLocalServiceImpl
import com.melvonor.quickaccessdirectory.data.datalocal.services.implementations.directoryDataStore
import com.melvonor.quickaccessdirectory.data.dataremote.services.QuickAccessDirectoryRemoteService
import com.melvonor.quickaccessdirectory.data.dataremote.services.implementations.QuickAccessDirectoryRemoteServiceImpl
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the repositories of one config: the quick access one (quick access path) or the
 * directory one (directory path).
 */
class RepositoryProvider(
    private val context: Context,
    private val config: RemoteConfigObject,
    private val loginRefresh: RefreshTokenRepository
) {
    val quickAccessRepository: QuickAccessRepositoryImpl by lazy {
        // Builds two Retrofit services that differ only in isCacheEnabled.
        QuickAccessRepositoryImpl(createRemoteService(), createRemoteService(isCacheEnabled = true), config)
    }

    val directoryRepository: DirectoryRepositoryImpl by lazy {
        // The directory repository uses an uncached client; its favourites come from the Context's
        // DataStore, so every provider shares one favourites file.
        DirectoryRepositoryImpl(createRemoteService(), DirectoryLocalServiceImpl(context.directoryDataStore), config)
    }

    /**
     * Each call builds a new Retrofit and client; the flag only changes the client requested.
     */
    private fun createRemoteService(isCacheEnabled: Boolean = false): QuickAccessDirectoryRemoteService =
        QuickAccessDirectoryRemoteServiceImpl(
            Retrofit.Builder()
                .baseUrl(config.apiUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
                .client(RemoteServiceProvider.getOkHttpClient(context, config, isCacheEnabled, loginRefresh))
                .build().create(QuickAccessDirectoryRemoteService::class.java)
        )
}
