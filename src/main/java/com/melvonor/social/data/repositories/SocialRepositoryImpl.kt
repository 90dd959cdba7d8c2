/*
 * Implements SocialRepository by calling one of two services with config.path and config.headers.
 * It then passes the Single and the matching mapper to BaseRepositoryResponseHandler. Every
 * property is a getter, so each read builds a new Single, and each subscription sends a new
 * request. Facebook and YouTube calls share the same path, so the config alone decides which
 * network's JSON comes back.
 */
package com.melvonor.social.data.repositories

import com.melvonor.core.data.BaseRepositoryResponseHandler
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.social.data.dataremote.mappers.FacebookRemoteMapper
import com.melvonor.social.data.dataremote.mappers.YoutubeRemoteMapper
import com.melvonor.social.data.dataremote.services.SocialRemoteService
import com.melvonor.social.domain.boundaries.SocialRepository
import com.melvonor.social.domain.models.SocialPost
import io.reactivex.Single

/**
 * Reads [config]'s path with its headers: through [remoteService], or through [cacheService],
 * whose client answers from the HTTP cache within maxStale.
 */
class SocialRepositoryImpl(
    private val remoteService: SocialRemoteService,
    private val cacheService: SocialRemoteService,
    private val config: RemoteConfigObject
) : SocialRepository {

    /**
     * Nothing is kept between reads; the use case asks again on each subscription.
     */
    override val facebook: Single<List<SocialPost>>
        get() = BaseRepositoryResponseHandler.handleResult(
            remoteService.getFacebook(config.path, config.headers), FacebookRemoteMapper
        )

    /**
     * Same request as facebook, sent through the cache-enabled client.
     */
    override val facebookCache: Single<List<SocialPost>>
        get() = BaseRepositoryResponseHandler.handleResult(
            cacheService.getFacebook(config.path, config.headers), FacebookRemoteMapper
        )

    /**
     * Same path as facebook; only the expected JSON shape and the mapper differ.
     */
    override val youtube: Single<List<SocialPost>>
        get() = BaseRepositoryResponseHandler.handleResult(
            remoteService.getYoutube(config.path, config.headers), YoutubeRemoteMapper
        )

    /**
     * The YouTube request sent through the cache-enabled client.
     */
    override val youtubeCache: Single<List<SocialPost>>
        get() = BaseRepositoryResponseHandler.handleResult(
            cacheService.getYoutube(config.path, config.headers), YoutubeRemoteMapper
        )
}
