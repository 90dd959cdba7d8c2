/*
 * Turns the `webviews` API list into domain pages one for one, keeping each title, url and the
 * list order.
 */
package com.melvonor.webview.data.dataremote.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.webview.data.dataremote.models.WebviewRemote
import com.melvonor.webview.domain.models.Webview

object WebviewsRemoteMapper : RemoteMapper<List<WebviewRemote>, List<Webview>> {

    override fun mapToDomain(dataRemote: List<WebviewRemote>): List<Webview> =
        dataRemote.map { Webview(it.title, it.url) }
}
