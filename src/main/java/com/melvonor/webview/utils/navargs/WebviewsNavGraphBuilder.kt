package com.melvonor.webview.utils.navargs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import com.melvonor.webview.presentation.WebviewsFragment

/** Registers the list of web pages; its route carries [WebviewsFragmentParameters]. */
fun NavGraphBuilder.webviewsFragment(title: String) {
    // The argument under argName is read back with navType, so route and bundle carry the same
    // parameters.
    fragment<WebviewsFragment>(WebviewsFragmentNavigator.urlWithArgName) {
        label = title
        argument(WebviewsFragmentNavigator.argName) {
            type = WebviewsFragmentNavigator.navType
        }
    }
}
