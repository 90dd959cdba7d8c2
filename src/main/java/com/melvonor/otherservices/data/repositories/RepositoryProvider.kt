package com.melvonor.otherservices.data.repositories

import android.content.Context
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.otherservices.data.dataremote.services.OtherServicesRemoteService
import com.melvonor.otherservices.data.dataremote.services.implementations.OtherServicesRemoteServiceImpl
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Both services share config and loginRefresh; only the HTTP cache differs.
 */
class RepositoryProvider(
    context: Context,
    config: RemoteConfigObject,
    loginRefresh: RefreshTokenRepository
) {
    /** Built on first access: one client without the HTTP cache, one with it. */
    val otherServicesRepository: OtherServicesRepositoryImpl by lazy {
        // Order matters: the first is the remote service, the second the cache one.
        OtherServicesRepositoryImpl(
            OtherServicesRemoteServiceImpl(createRemoteService(context, config, loginRefresh, false)),
            OtherServicesRemoteServiceImpl(createRemoteService(context, config, loginRefresh, true)),
            config
        )
    }

    /**
     * Retrofit throws unless apiUrl's path ends with a slash; config.path is then resolved under
     * it.
     */
    private fun createRemoteService(
        context: Context,
        config: RemoteConfigObject,
        refreshTokenRepository: RefreshTokenRepository,
        isCacheEnabled: Boolean
    ): OtherServicesRemoteService = Retrofit.Builder()
        .baseUrl(config.apiUrl)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
        .client(RemoteServiceProvider.getOkHttpClient(context, config, isCacheEnabled, refreshTokenRepository))
        .build().create(OtherServicesRemoteService::class.java)
}
