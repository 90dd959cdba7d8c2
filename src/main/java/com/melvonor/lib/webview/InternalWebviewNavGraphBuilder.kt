/*
 * Adds the web view fragment under the navigator's route, with its url argument typed as a plain
 * string and given no default.
 */
package com.melvonor.lib.webview

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.fragment

/** Registers the internal web view, reached with [InternalWebviewFragmentNavigator.generateUri]. */
fun NavGraphBuilder.internalWebviewFragment() {
    fragment<WebViewFragment>(InternalWebviewFragmentNavigator.urlWithArgName) {
        argument(InternalWebviewFragmentNavigator.argName) {
            type = NavType.StringType
        }
    }
}
