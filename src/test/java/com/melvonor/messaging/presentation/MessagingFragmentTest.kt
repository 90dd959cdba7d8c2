/*
 * Provides themedActivity, a FragmentActivity given the app theme before setup.
 * MessagingFragment's unread tab is then tested on it against a StandInServer. Three messages are
 * served; the test waits for the two unread ones and opens the first. It then checks that a single
 * POST marks that message read, that the activity-scoped MessagingViewModel badge drops from two
 * to one, and that the row leaves the list. Two more fragments, one in the same activity and one
 * in a new activity, must show only the remaining unread message.
 */
package com.melvonor.messaging.presentation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvonor.core.waitFor
import com.melvonor.messaging.R
import com.melvonor.messaging.presentation.adapter.MessagingListAdapter
import com.melvonor.messaging.presentation.model.MessagingTabType
import com.melvonor.messaging.presentation.utils.navargs.MessagingFragmentParameters
import com.melvonor.messaging.presentation.viewmodel.MessagingViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.StandInServer

/** A themed activity, as the app's activities are (the Material views need it). */
fun themedActivity(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java)
    .apply { get().setTheme(R.style.AppTheme) }.setup().get()


@RunWith(AndroidJUnit4::class)
class MessagingFragmentTest {

    // use closes the server when the block ends, including when an assertion fails.
    @Test
    fun unreadTabListsTheUnreadAndOpeningOneMarksItRead() = StandInServer.start().pointApp().use { server ->
        fun message(id: String, read: Boolean) =
            """{"id":"$id","title":"Message $id","content":"Text $id","date":"2024-01-15 08:30:00 +0100","read":$read}"""
        // Messages 1 and 3 are unread; message 2 is read.
        server.put("api/tenant/messages", "[${message("1", false)},${message("2", true)},${message("3", false)}]")
        // Each call adds a new dashboard MessagingFragment showing only the UNREAD tab; commitNow
        // makes its view available at once.
        fun open(activity: FragmentActivity) = MessagingFragment.newInstanceDashboard(
            MessagingFragmentParameters("https://portal.example/api/tenant/", listOf(MessagingTabType.UNREAD), true)
        ).also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        fun list(fragment: MessagingFragment) = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Null until the adapter is set, so waitFor simply keeps polling.
        fun titles(fragment: MessagingFragment) = (list(fragment)?.adapter as? MessagingListAdapter)?.currentList?.map { it.title }
        val activity = themedActivity()
        val fragment = open(activity)
        // Fetched with the activity as owner; the badge checks below rely on the fragment updating
        // this same instance.
        val badge = ViewModelProvider(activity)[MessagingViewModel::class.java].badgeCountMessaging
        // A no-op observer keeps the LiveData active while the test reads its value.
        badge.observeForever {}

        waitFor { titles(fragment) == listOf("Message 1", "Message 3") }
        assertEquals(2, badge.value!!.size)

        // Position 0 is Message 1.
        list(fragment)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { badge.value!!.size == 1 }
        // Exactly one POST is expected, on message 1's read path.
        assertEquals(listOf("POST /api/tenant/messages/1/read"),
            server.requests.filter { it.method == "POST" }.map { "${it.method} ${it.path}" })
        waitFor { titles(fragment) == listOf("Message 3") }

        // A second screen beside the first (as the full screen beside the dashboard's tab), then one in a
        // new activity, whose messages come again from the server.
        listOf(activity, themedActivity()).forEach { host ->
            val again = open(host)
            // In the new activity the list is loaded from the server again, so message 1 must
            // already count as read there.
            waitFor { titles(again) == listOf("Message 3") }
        }
    }
}
