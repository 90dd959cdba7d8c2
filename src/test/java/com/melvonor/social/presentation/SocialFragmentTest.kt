/*
 * Hosts the social screen in a NavHostFragment, with SocialConfigProvider's parameters as the
 * start argument, and reads its Compose semantics tree directly rather than through a compose
 * rule. The server serves two Facebook posts and an empty YouTube list. The test clicks a post and
 * checks the URL of the activity it starts, then switches to the YouTube tab and waits for its
 * empty message. root, texts and clickables walk the tree recursively, and click runs the OnClick
 * action of the first clickable whose subtree holds the text.
 */
package com.melvonor.social.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvonor.core.waitFor
import com.melvonor.melvonor.configprovider.implementations.SocialConfigProvider
import com.melvonor.social.R
import com.melvonor.social.utils.navargs.SocialFragmentNavigator
import com.melvonor.social.utils.navargs.socialFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer

/** The social screen as the graphs register it (parameters from SocialConfigProvider), on the API stand-in. */
@RunWith(AndroidJUnit4::class)
class SocialFragmentTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that it applies to every view the activity
            // inflates.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            val host = NavHostFragment()
            supportFragmentManager.beginTransaction().add(android.R.id.content, host)
                .setPrimaryNavigationFragment(host).commitNow()
            // The start destination receives navParameters under argName, as the app's graphs pass
            // them.
            host.navController.setGraph(
                host.navController.createGraph(SocialFragmentNavigator.urlWithArgName) { socialFragment("Social") },
                bundleOf(SocialFragmentNavigator.argName to SocialConfigProvider(this).navParameters)
            )
        }
    }

    private val server = StandInServer.start().pointApp().apply {
        // Post ids have the form page_post; the test expects "100_201" to open a URL built from
        // page 100 and post 201. The second post has no likeCount.
        put("facebook", """[
            {"title":"Open day","url":"https://www.facebook.com/100_200","startAt":"2024-01-15 08:30:00 +0100","likeCount":3},
            {"title":"Exam results","url":"https://www.facebook.com/100_201","startAt":"2024-01-16 08:30:00 +0100"}]""")
        put("youtube", "[]")
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun facebookPostsOpenTheirPostAndEmptyYoutubeSaysSo() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // waitFor polls until both post titles are somewhere in the semantics tree.
        waitFor { texts(root(activity)).containsAll(listOf("Open day", "Exam results")) }
        click(activity, "Exam results")
        assertEquals("https://www.facebook.com/100/posts/201", shadowOf(activity).nextStartedActivity.dataString)

        click(activity, "YouTube")
        waitFor { "No YouTube video" in texts(root(activity)) }
    }

    private fun click(activity: AppCompatActivity, text: String) =
        clickables(root(activity)).first { text in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun root(activity: AppCompatActivity): SemanticsNode {
        // The !! makes the test fail here if the window holds no ComposeView.
        val compose = composeView(activity.window.decorView)!!
        // Robolectric draws nothing, and Compose lays out new content when drawn.
        return (compose.getChildAt(0) as ViewRootForTest).apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode
    }

    private fun composeView(v: View): ComposeView? = v as? ComposeView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeView(g.getChildAt(it)) } }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        listOfNotNull(node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null }) + node.children.flatMap { clickables(it) }

}
