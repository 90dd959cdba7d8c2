package com.melvonor.lib.webview

import com.melvonor.core.navigation.FeatureNotificationNavigator

/**
 * Route of the internal web view: `generateUri(url)` opens [url] in it. The argument is a plain
 * string, as a notification screen's is.
 */
object InternalWebviewFragmentNavigator : FeatureNotificationNavigator() {
    /**
     * Also the key [WebViewFragment] reads the url from in its arguments.
     */
    override val argName: String = "url"
    override val baseRoute: String = "internal_webview"
}
