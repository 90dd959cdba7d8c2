/*
 * Hosts OtherServicesFragment in a navigation graph beside the internal web view and drives it
 * against a StandInServer serving a two-level service tree. The helpers serviceTitles and
 * openService read and tap rows through OtherServicesAdapter. The test opens a folder, checks its
 * breadcrumb chip and goes back. It checks that the fragment's back callback is enabled only
 * inside a folder or in search mode. It then searches across folder contents and taps a link,
 * which navigates to the web view with that link's url. Every step waits with waitFor, because
 * loading and filtering finish asynchronously.
 */
package com.melvonor.otherservices.presentation

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.chip.ChipGroup
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.waitFor
import com.melvonor.lib.breadcrumbview.BreadcrumbView
import com.melvonor.lib.webview.InternalWebviewFragmentNavigator
import com.melvonor.lib.webview.internalWebviewFragment
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.otherservices.R
import com.melvonor.otherservices.presentation.adapter.OtherServicesAdapter
import com.melvonor.otherservices.utils.navargs.OtherServicesNavigator
import com.melvonor.otherservices.utils.navargs.OtherServicesParameters
import com.melvonor.otherservices.utils.navargs.otherServicesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.StandInServer

/** The titles of the other-services list that [activity] shows. */
fun serviceTitles(activity: Activity) =
    (activity.findViewById<RecyclerView>(com.melvonor.core.R.id.recycler_view)?.adapter as? OtherServicesAdapter)
        ?.currentList?.map { it.title }

/** Taps the row [title] of the other-services list that [activity] shows. */
fun openService(activity: Activity, title: String) {
    // The row is tapped on a freshly created view holder bound to the title's position, instead of
    // one from the layout. This works even if the RecyclerView has not laid out that row.
    val recycler = activity.findViewById<RecyclerView>(com.melvonor.core.R.id.recycler_view)!!
    val adapter = recycler.adapter as OtherServicesAdapter
    adapter.createViewHolder(recycler, 0).also { adapter.bindViewHolder(it, serviceTitles(activity)!!.indexOf(title)) }
        .itemView.performClick()
}

/** The other services as the app registers them, on the API stand-in. */
@RunWith(AndroidJUnit4::class)
class OtherServicesFragmentTest {

    /** Hosts `otherServicesFragment` as the start destination, with the internal web view. */
    class HostActivity : AppCompatActivity() {
        /**
         * The theme is set before super.onCreate, and commitNow attaches the host so its
         * navController exists when the graph is set.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            val host = NavHostFragment()
            supportFragmentManager.beginTransaction().add(android.R.id.content, host)
                .setPrimaryNavigationFragment(host).commitNow()
            // The other-services route is the start destination, so the fragment opens first with
            // PARAMS.
            host.navController.graph = host.navController.createGraph(OtherServicesNavigator.urlWithArgName) {
                otherServicesFragment("Other services", PARAMS)
                // Registers the destination that a link row navigates to.
                internalWebviewFragment()
            }
        }
    }

    /**
     * Field initialisers run for each test: the server already holds TREE when the activity is
     * built, so the fragment's first load finds it.
     */
    private val server = StandInServer.start().pointApp().apply { put("otherservices", TREE) }
    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    /**
     * These are getters, not stored values, so each read finds the host and the fragment shown at
     * that moment.
     */
    private val host get() = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
    private val fragment get() = host.childFragmentManager.primaryNavigationFragment as OtherServicesFragment
    /**
     * When this callback is enabled, back is handled by the fragment, leaving a folder or the
     * search, instead of by the activity.
     */
    private val back get() = fragment.onBackPressedCallback

    @After
    fun tearDown() = server.close()

    @Test
    fun folderChipBackSearchAndLink() {
        waitFor { titles() == ROOT }
        // At the root there is nothing to go back to, so the callback is off.
        assertFalse(back.isEnabled)

        click("Library")
        // The folder's two links replace the root items.
        waitFor { titles() == listOf("Catalogue", "Rooms") }
        val chips = activity.findViewById<BreadcrumbView>(com.melvonor.core.R.id.breadcrumb)!!
            .findViewById<ChipGroup>(com.melvonor.lib.breadcrumbview.R.id.chip_group)!!
        // The breadcrumb holds one chip, named after the opened folder.
        assertEquals(listOf("Library"), (0 until chips.childCount).map { (chips.getChildAt(it) as android.widget.TextView).text.toString() })
        assertTrue(back.isEnabled)

        // Back goes through the enabled callback and leaves the folder instead of finishing the
        // activity.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { titles() == ROOT }
        // Leaving the folder removes its chip, and the callback turns off again.
        assertEquals(0, chips.childCount)
        assertFalse(back.isEnabled)

        // search mode: every link of the tree, folders' content included
        activity.findViewById<View>(androidx.appcompat.R.id.search_src_text)!!.requestFocus()
        // Focusing the search text field turns search mode on, which enables back so it can leave
        // the search.
        waitFor { fragment.isSearchModeEnable() }
        assertTrue(back.isEnabled)
        // The query "catal" matches only Catalogue, a link nested in Library, and the folder
        // itself is not listed.
        activity.findViewById<SearchView>(com.melvonor.core.R.id.search_view)!!.setQuery("catal", false)
        waitFor { titles() == listOf("Catalogue") }

        click("Catalogue")
        // The link opens the internal web view route, and its url argument is the link's url from
        // TREE.
        waitFor { host.navController.currentDestination?.route == InternalWebviewFragmentNavigator.urlWithArgName }
        assertEquals("https://services.example/catalogue", host.navController.currentBackStackEntry?.arguments?.getString("url"))
    }

    private fun titles() = serviceTitles(activity)

    private fun click(title: String) = openService(activity, title)


    private companion object {
        // The remote-config entry's path is otherservices, the same path the server answers with
        // TREE.
        val PARAMS = OtherServicesParameters(
            RemoteConfigObject("https://api.vendor.example/client/", "otherservices", 0),
            LoginConfig(
                "https://api.vendor.example/client/", "https://api.vendor.example/oauth2/authorize",
                "https://api.vendor.example/oauth2/token", "app", "melvonor://login"
            )
        )
        // The titles expected at the root, in TREE's order.
        val ROOT = listOf("Library", "Webmail")
        // Library is a folder with two links (Catalogue and Rooms); Webmail is a top-level link.
        const val TREE = """[
            {"id":"1","title":"Library","children":[
                {"id":"11","title":"Catalogue","url":"https://services.example/catalogue"},
                {"id":"12","title":"Rooms","url":"https://services.example/rooms"}]},
            {"id":"2","title":"Webmail","url":"https://services.example/mail"}]"""
    }
}
