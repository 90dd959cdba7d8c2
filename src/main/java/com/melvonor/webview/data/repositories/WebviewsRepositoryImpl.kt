/*
 * Fetches the web page list with the config's path and headers. The shared response handler maps
 * it through WebviewsRemoteMapper and turns failures into its error codes.
 */
package com.melvonor.webview.data.repositories

import com.melvonor.core.data.BaseRepositoryResponseHandler
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.webview.data.dataremote.mappers.WebviewsRemoteMapper
import com.melvonor.webview.data.dataremote.services.WebviewsRemoteService
import com.melvonor.webview.domain.boundaries.WebviewsRepository
import com.melvonor.webview.domain.models.Webview
import io.reactivex.Single

class WebviewsRepositoryImpl(
    private val remoteService: WebviewsRemoteService,
    private val config: RemoteConfigObject
) : WebviewsRepository {

    /**
     * A getter, not a stored value: each read asks the service again and builds a new Single.
     */
    override val webviews: Single<List<Webview>>
        get() = BaseRepositoryResponseHandler.handleResult(
            remoteService = remoteService.getWebviews(config.path, config.headers),
            baseMapper = WebviewsRemoteMapper
        )
}
