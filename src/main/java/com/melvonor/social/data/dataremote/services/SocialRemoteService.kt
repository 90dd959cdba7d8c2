/*
 * Declares the Retrofit endpoints that fetch a list of Facebook posts or YouTube videos. Each one
 * reads a caller-chosen path with caller-supplied headers and returns an RxJava Single.
 */
package com.melvonor.social.data.dataremote.services

import com.melvonor.social.data.dataremote.models.FacebookRemote
import com.melvonor.social.data.dataremote.models.YoutubeRemote
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface SocialRemoteService {

    /**
     * With encoded = true, slashes in path are not escaped, so a multi-segment path resolves
     * against the base URL as written.
     */
    @GET("{path}")
    fun getFacebook(
        @Path("path", encoded = true) path: String,
        @HeaderMap headers: Map<String, String>
    ): Single<List<FacebookRemote>>

    @GET("{path}")
    fun getYoutube(
        @Path("path", encoded = true) path: String,
        @HeaderMap headers: Map<String, String>
    ): Single<List<YoutubeRemote>>
}
