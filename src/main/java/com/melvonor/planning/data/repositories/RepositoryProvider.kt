/*
 * Wires the planning repository to three Retrofit services built over the shared OkHttp client.
 * There is a plain service and a cache-enabled service on config, and a third on groupsConfig for
 * the groups list. The repository is created lazily once per provider, so none of the clients is
 * built until planningRepository is first read. Each client adds a network interceptor that marks
 * every response as varying on the group header.
 */
package com.melvonor.planning.data.repositories

import android.content.Context
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.planning.data.datalocal.PlanningLocalService
import com.melvonor.planning.data.dataremote.services.PlanningRemoteService
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the planning repository: [groupsConfig] locates the groups (the worker, which needs none,
 * leaves it to [config]).
 */
class RepositoryProvider(
    context: Context,
    config: RemoteConfigObject,
    loginRefresh: RefreshTokenRepository,
    groupsConfig: RemoteConfigObject = config
) {
    /**
     * Lazy keeps a single repository per provider. The second service differs from the first only
     * by isCacheEnabled.
     */
    val planningRepository: PlanningRepositoryImpl by lazy {
        PlanningRepositoryImpl(
            createRemoteService(context, config, loginRefresh),
            createRemoteService(context, config, loginRefresh, true),
            createRemoteService(context, groupsConfig, loginRefresh),
            PlanningLocalService(context),
            config,
            groupsConfig
        )
    }

    /**
     * Builds one service against config.apiUrl with the RxJava2 adapter and the shared Moshi
     * instance. Network interceptors run below OkHttp's cache, so the added Vary header is stored
     * with the cached answer. A later request then matches only if its group header is equal: for
     * example, an answer cached for ids a,b is not reused for a,c.
     */
    private fun createRemoteService(
        context: Context,
        config: RemoteConfigObject,
        refreshTokenRepository: RefreshTokenRepository,
        isCacheEnabled: Boolean = false
    ): PlanningRemoteService = Retrofit.Builder()
        .baseUrl(config.apiUrl)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
        .client(
            RemoteServiceProvider.getOkHttpClient(context, config, isCacheEnabled, refreshTokenRepository, keepsLastAnswer = true)
                .newBuilder()
                // An answer is kept for its groups: after a change of groups the cached read asks the server.
                .addNetworkInterceptor { chain ->
                    chain.proceed(chain.request()).newBuilder().header("Vary", PlanningRepositoryImpl.GROUPS_HEADER).build()
                }
                .build()
        )
        .build().create(PlanningRemoteService::class.java)
}
