/*
 * Domain entry point from which the view model reads the web page list.
 */
package com.melvonor.webview.domain.usecases

import com.melvonor.webview.domain.models.Webview
import io.reactivex.Single

interface WebviewsUseCase {
    val webviews: Single<List<Webview>>
}
