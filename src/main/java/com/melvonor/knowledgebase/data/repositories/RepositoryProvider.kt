/*
 * Builds the knowledge base repository from the remote config. It uses two Retrofit services with
 * the same base URL, the RxJava2 call adapter and the shared Moshi instance, differing only in
 * whether their OkHttp client caches. Each service is wrapped in KnowledgebaseRemoteServiceImpl.
 */
package com.melvonor.knowledgebase.data.repositories

import android.content.Context
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.knowledgebase.data.dataremote.services.KnowledgebaseRemoteService
import com.melvonor.knowledgebase.data.dataremote.services.implementations.KnowledgebaseRemoteServiceImpl
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * context, config and loginRefresh are captured by the lazy initializer, so this object holds them
 * until first access.
 */
class RepositoryProvider(
    context: Context,
    config: RemoteConfigObject,
    loginRefresh: RefreshTokenRepository
) {
    /** Built on first access: one client without the HTTP cache, one with it. */
    val knowledgebaseRepository: KnowledgebaseRepositoryImpl by lazy {
        // The non-caching service comes first and the caching one second, matching
        // KnowledgebaseRepositoryImpl's remoteService and cacheService.
        KnowledgebaseRepositoryImpl(
            KnowledgebaseRemoteServiceImpl(createRemoteService(context, config, loginRefresh, false)),
            KnowledgebaseRemoteServiceImpl(createRemoteService(context, config, loginRefresh, true)),
            config
        )
    }

    /**
     * Each call builds its own Retrofit instance and OkHttp client. Retrofit rejects a base URL
     * whose path does not end in a slash.
     */
    private fun createRemoteService(
        context: Context,
        config: RemoteConfigObject,
        refreshTokenRepository: RefreshTokenRepository,
        isCacheEnabled: Boolean
    ): KnowledgebaseRemoteService = Retrofit.Builder()
        .baseUrl(config.apiUrl)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
        .client(RemoteServiceProvider.getOkHttpClient(context, config, isCacheEnabled, refreshTokenRepository))
        .build().create(KnowledgebaseRemoteService::class.java)
}
