/*
 * Builds the webview repository chain for one remote config. It makes a Retrofit service on the
 * config's API URL with an RxJava 2 call adapter and the shared Moshi converter. That service is
 * wrapped in the delegating service and handed to the repository. The OkHttp client comes from the
 * shared provider together with the login refresh repository. Nothing is built until
 * webviewsRepository is first read, and later reads reuse it.
 */
package com.melvonor.webview.data.repositories

import android.content.Context
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.webview.data.dataremote.services.WebviewsRemoteService
import com.melvonor.webview.data.dataremote.services.implementations.WebviewsRemoteServiceImpl
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class RepositoryProvider(context: Context, config: RemoteConfigObject, loginRefresh: RefreshTokenRepository) {

    /**
     * Through the cache-enabled client: the list is asked again only once the config's maxStale
     * has passed.
     */
    val webviewsRepository: WebviewsRepositoryImpl by lazy {
        val remoteService = Retrofit.Builder()
            .baseUrl(config.apiUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
            .client(RemoteServiceProvider.getOkHttpClient(context, config, true, loginRefresh))
            .build().create(WebviewsRemoteService::class.java)
        WebviewsRepositoryImpl(WebviewsRemoteServiceImpl(remoteService), config)
    }
}
