/*
 * Wraps a Retrofit-built SocialRemoteService behind the same interface. RepositoryProvider makes
 * one wrapper per HTTP client: one cached, one not.
 */
package com.melvonor.social.data.dataremote.services.implementations

import com.melvonor.social.data.dataremote.models.FacebookRemote
import com.melvonor.social.data.dataremote.models.YoutubeRemote
import com.melvonor.social.data.dataremote.services.SocialRemoteService
import io.reactivex.Single

/** Forwards every call unchanged to the wrapped service. */
class SocialRemoteServiceImpl(private val remoteService: SocialRemoteService) : SocialRemoteService {

    /**
     * Returns the wrapped service's own Single, whose request runs only when it is subscribed.
     */
    override fun getFacebook(path: String, headers: Map<String, String>): Single<List<FacebookRemote>> =
        remoteService.getFacebook(path, headers)

    override fun getYoutube(path: String, headers: Map<String, String>): Single<List<YoutubeRemote>> =
        remoteService.getYoutube(path, headers)
}
