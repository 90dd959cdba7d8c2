/*
 * Drives the quick access and directory feature through a NavHostFragment graph built by
 * quickaccessDirectoryFeature, with the server answering 'quickaccess' and 'directory' as each
 * test puts them. The contacts tests check that short lists are shown whole, and that longer ones
 * are cut and offer "See more", which opens the full list and an entry's details. The search test
 * shows the too-short message from a 400 answer, then results from a later answer, then checks
 * that a favourite set on one activity is shown again by a fresh one. Nodes are found by text
 * through an empty compose rule that picks up the Robolectric activity.
 */
package com.melvonor.quickaccessdirectory.presentation

import android.os.Bundle
import android.provider.ContactsContract
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.navigator.QuickAccessDirectoryFragmentNavigator
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.quickaccessDirectoryFeature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer

/** The quick access and directory screens as the app's graphs register them, on the API stand-in. */
@RunWith(AndroidJUnit4::class)
class QuickAccessDirectoryFragmentTest {

    class HostActivity : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val host = NavHostFragment()
            // commitNow attaches the NavHostFragment synchronously, so its navController exists
            // when the graph is assigned just below.
            supportFragmentManager.beginTransaction().add(android.R.id.content, host)
                .setPrimaryNavigationFragment(host).commitNow()
            host.navController.graph = host.navController.createGraph(QuickAccessDirectoryFragmentNavigator.urlWithArgName) {
                quickaccessDirectoryFeature(title = "Directory")
            }
        }
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Each test instance gets its own server, and tearDown closes it; put and fail on it decide
     * every answer the screen receives.
     */
    private val server = StandInServer.start().pointApp()

    @After
    fun tearDown() = server.close()

    private fun start() = Robolectric.buildActivity(HostActivity::class.java).setup()

    private fun waitText(text: String) =
        rule.waitUntil(5000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Zero means the text is not on screen, so tests use it to assert that an entry is hidden.
     */
    private fun count(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().size

    /**
     * Types [text] in the search bar and submits it. The IME action is looked up by name: its key
     * differs between the Compose UI in use (1.6) and the test library (1.7).
     */
    @Suppress("UNCHECKED_CAST")
    private fun search(text: String) {
        // Assumes the search bar is the only node on screen accepting text.
        val field = rule.onNode(hasSetTextAction())
        field.performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString(text)) }
        // first throws if no semantics key has that name, so a UI without an IME action fails here
        // rather than silently skipping the submit.
        val submit = field.fetchSemanticsNode().config.first { it.key.name == "PerformImeAction" }.value
        rule.runOnUiThread { (submit as AccessibilityAction<() -> Boolean>).action!!() }
    }

    /**
     * Each title gets phone "0100" and each campus one location "<campus> street"; for example,
     * campuses listOf("North") yield {"campus":"North","locations":["North street"]}.
     */
    private fun quickAccess(titles: List<String>, campuses: List<String>) = server.put(
        "quickaccess",
        """{"quickaccess":[${titles.joinToString { """{"title":"$it","phone":"0100"}""" }}],
            "contacts":[${campuses.joinToString { """{"campus":"$it","locations":["$it street"]}""" }}]}"""
    )

    @Test
    fun contactsTabShowsTheApiEntriesUpToTheSeeMoreThresholds() {
        quickAccess(listOf("Library", "Sports", "Canteen"), listOf("North", "South"))
        start()
        waitText("North")
        // With three titles and two campuses, every entry appears exactly once, and each campus is
        // found by its location text.
        listOf("Library", "Sports", "Canteen", "South street").forEach { assertEquals(it, 1, count(it)) }
        assertEquals(0, count("See more"))
    }

    @Test
    fun seeMoreOpensTheWholeListAndAnEntryItsDetails() {
        quickAccess(listOf("Library", "Sports", "Canteen", "Nursing"), listOf("North", "South", "East"))
        start()
        waitText("North")
        // With four titles and three campuses, the fourth title and the third campus are hidden
        // and two "See more" nodes appear, one per list.
        assertEquals(listOf(0, 0, 2), listOf(count("Nursing"), count("East"), count("See more")))

        rule.onAllNodesWithText("See more")[0].performClick()
        waitText("Nursing")
        rule.onNodeWithText("East").assertExists()
        // The phone "0100" is only waited for after opening an entry, so its appearance marks the
        // detail view.
        rule.onNodeWithText("Nursing").performClick()
        waitText("0100")
    }

    @Test
    fun searchShowsTooShortThenResultsAndTheFavouriteToggleIsKept() {
        quickAccess(emptyList(), emptyList())
        server.put("directory", DIRECTORY)
        // The 400 answer carries minimalLength 3, which the screen turns into "Type at least 3
        // characters."; the directory is put again before the second search.
        server.fail("directory", 400, """{"minimalLength":3}""")
        val first = start()
        rule.onNodeWithText("SEARCH").performClick()
        waitText("No favourite yet.")
        rule.onNodeWithText("Search the directory").performClick()
        waitText("Search a person or a service by name.")

        search("a")
        waitText("Type at least 3 characters.")

        server.put("directory", DIRECTORY)
        search("ada")
        waitText("Ada Martin")
        // Only the entry matching "ada" is listed; the other entry of DIRECTORY must not appear.
        assertEquals(0, count("Alan Turing"))

        rule.onNodeWithText("Ada Martin").performClick()
        waitText("Maths")
        rule.onNodeWithText("0102").assertExists()
        // the entry has no e-mail: the contact is prefilled with its phone alone
        rule.onNodeWithContentDescription("Add to contacts").performClick()
        // nextStartedActivity is the contact insert intent fired by the "Add to contacts" button.
        val insert = shadowOf(first.get()).nextStartedActivity
        assertEquals("0102", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE))
        assertNull(insert.getStringExtra(ContactsContract.Intents.Insert.EMAIL))
        rule.onNodeWithContentDescription("Add to favourites").performClick()
        // The button's description switching to "Remove from favourites" confirms the toggle took
        // effect.
        rule.waitUntil(5000) {
            rule.onAllNodes(hasContentDescription("Remove from favourites")).fetchSemanticsNodes().isNotEmpty()
        }

        // A new screen reads the favourite back from the device and the entry from the server.
        first.pause().stop().destroy()
        start()
        waitText("Ada Martin")
    }

    private companion object {
        /**
         * The first entry has one phone and an empty e-mail list, which feeds the contact insert
         * check; the second has no phone or e-mail at all.
         */
        const val DIRECTORY = """[{"uid":"u1","name":"Ada Martin","department":"Maths","phone":[{"value":"0102"}],"email":[]},
            {"uid":"u2","name":"Alan Turing","department":"Computing"}]"""
    }
}
