package com.melvonor.messaging.data.dataremote.services

import com.melvonor.messaging.data.dataremote.models.MessageRemote
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Paths are relative, so they resolve under the base URL. The headers are sent with each call as
 * given.
 */
interface MessagingRemoteService {

    /** The messages of the list at `path` under the messaging API's base URL. */
    @GET("{path}")
    fun getMessages(@Path("path") path: String, @HeaderMap headers: Map<String, String>): Single<List<MessageRemote>>

    /** Tells the server that the message [id] was read. */
    @POST("{path}/{id}/read")
    fun setRead(
        @Path("path") path: String,
        @Path("id") id: String,
        @HeaderMap headers: Map<String, String>
    ): Completable
}
