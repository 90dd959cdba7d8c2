/*
 * Wraps a Retrofit-made WebviewsRemoteService and passes path and headers through to it, so
 * callers get the wrapped service's own Single.
 */
package com.melvonor.webview.data.dataremote.services.implementations

import com.melvonor.webview.data.dataremote.models.WebviewRemote
import com.melvonor.webview.data.dataremote.services.WebviewsRemoteService
import io.reactivex.Single

/** Forwards every call unchanged to the wrapped service. */
class WebviewsRemoteServiceImpl(private val remoteService: WebviewsRemoteService) : WebviewsRemoteService {

    override fun getWebviews(path: String, headers: Map<String, String>): Single<List<WebviewRemote>> =
        remoteService.getWebviews(path, headers)
}
