package com.melvonor.messaging.data.repositories

import android.content.Context
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.messaging.data.dataremote.services.MessagingRemoteService
import com.melvonor.messaging.data.dataremote.services.implementations.MessagingRemoteServiceImpl
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class RepositoryProvider(context: Context, config: RemoteConfigObject) {

    /** Built on first access, so the client is only created when the messages are first asked for. */
    val messagingRepository: MessagingRepositoryImpl by lazy {
        // Kotlin's lazy is synchronized by default, so concurrent first reads still build one
        // repository.
        MessagingRepositoryImpl(MessagingRemoteServiceImpl(createRemoteService(context, config)), config)
    }

    /**
     * Retrofit throws at build if baseUrl lacks a trailing slash. The service's relative paths
     * then resolve under it.
     */
    private fun createRemoteService(context: Context, config: RemoteConfigObject): MessagingRemoteService =
        Retrofit.Builder()
            .baseUrl(config.apiUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
            .client(RemoteServiceProvider.getOkHttpClient(context, config, false, noToken))
            .build().create(MessagingRemoteService::class.java)

    private companion object {
        /**
         * The messaging API is reached with its URL alone (the factory gets no sign-in settings),
         * so its requests carry no user token.
         */
        val noToken = object : RefreshTokenRepository {
            override val accessToken: String? = null
            override fun refreshAccessToken(): String? = null
        }
    }
}
