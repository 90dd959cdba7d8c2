/*
 * Retrofit contract for the page list: the caller gives the whole relative path, and a map gives
 * the headers.
 */
package com.melvonor.webview.data.dataremote.services

import com.melvonor.webview.data.dataremote.models.WebviewRemote
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface WebviewsRemoteService {

    @GET("{path}")
    fun getWebviews(@Path("path") path: String, @HeaderMap headers: Map<String, String>): Single<List<WebviewRemote>>
}
