/*
 * Checks that the web views screen lists the pages the client API returns and that tapping one
 * opens its URL in the internal web view. A local server answers api/client/webviews, a
 * NavHostFragment hosts a graph with both destinations, and the test polls the primary navigation
 * fragment's view, first for the list, then for the web view screen.
 */
package com.melvonor.webview.presentation

import android.webkit.WebView
import android.widget.ListView
import androidx.core.os.bundleOf
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvonor.core.waitFor
import com.melvonor.lib.webview.InternalWebviewFragmentNavigator
import com.melvonor.lib.webview.R
import com.melvonor.lib.webview.internalWebviewFragment
import com.melvonor.melvonor.configprovider.implementations.WebViewsConfigProvider
import com.melvonor.messaging.presentation.themedActivity
import com.melvonor.webview.utils.navargs.WebviewsFragmentNavigator
import com.melvonor.webview.utils.navargs.webviewsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer

@RunWith(AndroidJUnit4::class)
class WebviewsFragmentTest {

    @Test
    fun listsTheApiPagesAndATapOpensOneInTheInternalWebView() = StandInServer.start().pointApp().use { server ->
        server.put("api/client/webviews",
            """[{"title":"Library","url":"https://library.example/"},{"title":"Menu","url":"https://canteen.example/menu?day=1"}]""")
        val activity = themedActivity()
        val host = NavHostFragment()
        // commitNow attaches the host synchronously, so its navController can be read on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val navController = host.navController
        val graph = navController.createGraph(startDestination = WebviewsFragmentNavigator.urlWithArgName) {
            webviewsFragment("Web views")
            internalWebviewFragment()
        }
        // The list destination reads its arguments from this bundle under
        // WebviewsFragmentNavigator.argName.
        navController.setGraph(graph, bundleOf(WebviewsFragmentNavigator.argName to WebViewsConfigProvider(activity).navParameters))
        // The current destination's root view, or null while that fragment has no view yet.
        fun shown() = host.childFragmentManager.primaryNavigationFragment?.view

        // The list fills asynchronously, so the test waits until both records are in the adapter.
        waitFor { (shown() as? ListView)?.adapter?.count == 2 }
        val list = shown() as ListView
        assertEquals(listOf("Library", "Menu"), (0 until 2).map { list.adapter.getItem(it) })

        // Position 1 is the second record, Menu, so its URL is the one expected below.
        list.performItemClick(list, 1, 1)
        // Navigation replaces the list, so the test waits until the shown view is no longer a
        // ListView.
        waitFor { shown() !is ListView }
        val entry = navController.currentBackStackEntry!!
        assertEquals(InternalWebviewFragmentNavigator.urlWithArgName, entry.destination.route)
        // The query string day=1 must pass through the navigation argument unchanged.
        assertEquals("https://canteen.example/menu?day=1", entry.arguments!!.getString(InternalWebviewFragmentNavigator.argName))
        val webView = shown()!!.findViewById<WebView>(R.id.web_view)
        // Robolectric's shadow records the last URL given to the WebView instead of rendering it.
        assertEquals("https://canteen.example/menu?day=1", shadowOf(webView).lastLoadedUrl)
    }
}
