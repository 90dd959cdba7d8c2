/*
 * Produces the web views screen URI by building WebviewsFragmentParameters from a remote config
 * and a login config and passing them to WebviewsFragmentNavigator. The stale limit comes from
 * findMaxStaleFromId under ConfigProviderCache.WEBVIEWS. Because navParameters is a getter, each
 * generateUri call rebuilds both configs.
 */
package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.navigation.ConfigProviderCache
import com.melvonor.webview.utils.navargs.WebviewsFragmentNavigator
import com.melvonor.webview.utils.navargs.WebviewsFragmentParameters

class WebViewsConfigProvider(context: Context) : ConfigProviderAbstractImpl(context) {

    private fun getRemoteConfig(): RemoteConfigObject {
        return RemoteConfigObject(
            apiUrl = WEB_VIEW_API_URL,
            path = WEB_VIEW_PATH,
            maxStale = this.findMaxStaleFromId(ConfigProviderCache.WEBVIEWS)
        )
    }

    override val navParameters: WebviewsFragmentParameters get() {
        // The arguments are positional, with the remote config first and the login config second.
        return WebviewsFragmentParameters(
            getRemoteConfig(),
            LoginConfigProvider(this).getLoginConfig()
        )
    }

    override fun generateUri(): String {
        return WebviewsFragmentNavigator.generateUri(navParameters)
    }

    companion object {
        private const val TAG = "WebViewConfigProvider"
        const val WEB_VIEW_API_URL = "https://my.vendor.example/api/client/"
        const val WEB_VIEW_PATH = "webviews"
    }
}
