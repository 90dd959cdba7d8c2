/*
 * Drives the knowledge base screen inside a NavHostFragment against a local HTTP server that
 * serves the category tree, one category's list and the profile list. Each test first waits until
 * the adapter shows BASE. The tests then check searching and clearing, category and article
 * navigation, and the profile dialog, whose choice is sent as a header. The server is started in a
 * field initializer ahead of the activity, so the first requests already find their answers, and
 * it is closed after each test.
 */
package com.melvonor.knowledgebase.presentation

import android.os.Bundle
import android.os.Looper
import android.view.Window
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.waitFor
import com.melvonor.knowledgebase.R
import com.melvonor.knowledgebase.presentation.adapter.KnowledgebaseAdapter
import com.melvonor.knowledgebase.presentation.models.KnowledgebaseUiItem
import com.melvonor.knowledgebase.utils.navargs.KnowledgebaseFragmentNavigator
import com.melvonor.knowledgebase.utils.navargs.KnowledgebaseFragmentParameters
import com.melvonor.knowledgebase.utils.navargs.knowledgebaseFeature
import com.melvonor.login.data.dataremote.LoginConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import stubs.StandInServer

/** The knowledge base as the app registers it, on the API stand-in. */
@RunWith(AndroidJUnit4::class)
class KnowledgebaseFragmentTest {

    /** Hosts the graph of `knowledgebaseFeature`, its route the start destination (as in PublicNavGraphBuilder). */
    class HostActivity : AppCompatActivity() {
        /**
         * The theme is set before super.onCreate, so every view inflated afterwards takes
         * AppTheme.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            val host = NavHostFragment()
            // commitNow attaches the host at once, so its navController exists for the graph set
            // just below. Because the host is the primary navigation fragment, it receives the
            // back presses the tests dispatch.
            supportFragmentManager.beginTransaction().add(android.R.id.content, host)
                .setPrimaryNavigationFragment(host).commitNow()
            // The start destination is the knowledge base route with its argument name, so the
            // screen opens first, built from PARAMS.
            host.navController.graph = host.navController.createGraph(KnowledgebaseFragmentNavigator.urlWithArgName) {
                knowledgebaseFeature("Knowledge base", PARAMS)
            }
        }
    }

    /**
     * Declared before the activity field, and fields initialise in order, so these paths are
     * registered before the screen's first request.
     */
    private val server = StandInServer.start().pointApp().apply {
        put("knowledgebase", TREE)
        // Body for category 1, the list shown after clicking the first row.
        put("knowledgebase/1", """[{"id":"11","title":"Wifi access","url":"https://kb.example/wifi"}]""")
        // Two profiles; the dialog's first entry is ID 7, the one the header test picks.
        put("knowledgebase/profiles", """[{"id":"7","name":"Parent"},{"id":"8","name":"Future student"}]""")
    }
    /**
     * setup() takes the activity through create, start and resume, so the fragment begins loading
     * right away.
     */
    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()

    @After
    fun tearDown() = server.close()

    @Test
    fun listSearchAndClear() {
        waitFor { titles() == BASE }

        search().setText("wifi")
        // "wifi" matches both "Wifi access" under Campus and "Exam wifi rules" under Exams, in
        // tree order, so matching ignores case.
        waitFor { titles() == listOf("Wifi access", "Exam wifi rules") }
        // Back clears the search instead of leaving the screen: the list returns to BASE and the
        // field is emptied.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { titles() == BASE && search().text.isNullOrEmpty() }

        // a search still running when the text is erased: its results are dropped
        search().setText("library")
        // Erasing the text right after typing "library" must win over the search it started, whose
        // result would be "Library hours".
        search().setText("")
        // Gives the pending search time to finish before the main looper is drained, so its result
        // would show if it were not dropped.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // The late "library" result did not replace the full list.
        assertEquals(BASE, titles())
    }

    @Test
    fun categoryOpensItsOwnListAndAnArticleItsOwnAddress() {
        waitFor { titles() == BASE }
        // Row 0 is the Campus category; its click loads the knowledgebase/1 list.
        row(0).performClick()
        waitFor { titles() == listOf("Wifi access") }
        // Row 0 is now the article, which starts an activity for its own URL instead of navigating
        // inside the graph.
        row(0).performClick()
        assertEquals("https://kb.example/wifi", shadowOf(activity).nextStartedActivity.dataString)
        // Back from the category list returns to the top level.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { titles() == BASE }
    }

    @Test
    fun validatedProfileReloadsWithTheHeader() {
        waitFor { titles() == BASE }
        val dialog = openProfiles()
        val list = dialog.listView
        // Checks profile 7, the first entry, through the compound button of a row the dialog's
        // adapter builds.
        list.adapter.getView(0, null, list).findViewById<CompoundButton>(R.id.entry_compound)!!.performClick()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        waitFor {
            // The reload after validation must send the chosen ID 7 in the profiles header on the
            // tree request.
            server.requests.any { it.path == "/client/knowledgebase" && it.headers["X-Melvonor-ProfilesID"] == listOf("7") }
        }
        waitFor { titles() == BASE }

        // opened again, the dialog shows the profile now stored
        val again = openProfiles()
        // A newly opened dialog reads the stored choice, so entry 0 comes back checked.
        assertTrue(again.listView.let { it.adapter.getView(0, null, it) }.findViewById<CompoundButton>(R.id.entry_compound)!!.isChecked)
    }

    @Test
    fun profileDialogClosedByAListClickOpensAgain() {
        waitFor { titles() == BASE }
        val first = openProfiles()
        // Clicking list position 1, the second profile, closes the dialog without the positive
        // button.
        first.listView.performItemClick(null, 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(first.isShowing)

        // A new dialog is shown instead of the closed instance being reused.
        assertNotSame(first, openProfiles())
    }

    /**
     * Keeps the latest dialog before the menu item is selected and waits for a different one, so a
     * dialog left from an earlier call is never taken as the new one.
     */
    private fun openProfiles(): AlertDialog {
        val before = ShadowDialog.getLatestDialog()
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.action_custom_0))
        waitFor { ShadowDialog.getLatestDialog().let { it != null && it !== before } }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun search() = activity.findViewById<android.widget.EditText>(R.id.search_edit_text)!!

    /**
     * A view holder exists only for a row already laid out; !! throws otherwise, which is why the
     * tests wait for the titles first.
     */
    private fun row(position: Int) = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        .findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Null while the RecyclerView or its KnowledgebaseAdapter is missing, and null for items that
     * are not BaseUi, so waitFor keeps polling until the list really matches.
     */
    private fun titles() = (activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? KnowledgebaseAdapter)
        ?.currentList?.map { (it as? KnowledgebaseUiItem.BaseUi)?.title }


    private companion object {
        /**
         * The endpoint paths here are the keys put on the server above; profiles are enabled with
         * at most two selectable.
         */
        val PARAMS = KnowledgebaseFragmentParameters(
            remoteConfigObject = RemoteConfigObject("https://api.vendor.example/client/", "knowledgebase", 0),
            profileRemoteConfigObject = RemoteConfigObject("https://api.vendor.example/client/", "knowledgebase/profiles", 0),
            loginConfig = LoginConfig(
                "https://api.vendor.example/client/", "https://api.vendor.example/oauth2/authorize",
                "https://api.vendor.example/oauth2/token", "app", "melvonor://login"
            ),
            enableProfile = true,
            maxSelection = 2
        )
        const val TREE = """[
            {"id":"1","title":"Campus","subcategories":[
                {"id":"11","title":"Wifi access","url":"https://kb.example/wifi"},
                {"id":"12","title":"Library hours","url":"https://kb.example/library"}]},
            {"id":"2","title":"Exams","subcategories":[
                {"id":"21","title":"Exam wifi rules","url":"https://kb.example/exams"}]}]"""
        /**
         * Top categories first, then the items of the first category, which is the order the
         * screen shows on opening.
         */
        val BASE = listOf("Campus", "Exams", "Wifi access", "Library hours")
    }
}
