/*
 * Domain boundary through which the use case reads the web page list.
 */
package com.melvonor.webview.domain.boundaries

import com.melvonor.webview.domain.models.Webview
import io.reactivex.Single

interface WebviewsRepository {
    val webviews: Single<List<Webview>>
}
