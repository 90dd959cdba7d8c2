/*
 * Renders the attendance fragment in a Robolectric activity against a mock server and checks its
 * Compose text: rows, tab labels, per-tab totals, a replaced row and an empty tab's text. Each
 * test uses its own config path.
 */
package com.melvonor.attendance.presentation

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvonor.attendance.answer
import com.melvonor.attendance.attendance
import com.melvonor.attendance.attendanceList
import com.melvonor.attendance.config
import com.melvonor.attendance.loginConfig
import com.melvonor.attendance.presentation.models.AttendanceType
import com.melvonor.attendance.startServer
import com.melvonor.attendance.stop
import com.melvonor.attendance.utils.navargs.AttendanceFragmentParameters
import com.melvonor.core.utils.DateUtils
import okhttp3.mockwebserver.MockResponse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.util.concurrent.TimeUnit

@RunWith(AndroidJUnit4::class)
class AttendanceFragmentTest {

    /**
     * An empty rule launches nothing; it only queries the Compose nodes of the activity that show
     * builds.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Adds the fragment with two tabs, unjustified then justified, into the content view;
     * commitNow attaches it before returning.
     */
    private fun show(path: String) {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val params = AttendanceFragmentParameters(
            config(path), loginConfig, listOf(AttendanceType.UNJUSTIFIED, AttendanceType.JUSTIFIED)
        )
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, AttendanceFragment.newInstanceDashboard(params)).commitNow()
    }

    /**
     * Checks all matching nodes, so no match just keeps waiting; after five seconds waitUntil
     * throws.
     */
    private fun awaitText(text: String) =
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun showsTheRowsAndTheTotalTimeOfEachTab() {
        val server = startServer()
        // cached answer, then remote answer
        repeat(2) {
            server.answer(attendance("s-a", false, 60), attendance("s-b", false, 75), attendance("s-c", true, 45))
        }
        show("screen")
        // Unjustified s-a and s-b give 60 + 75 = 135 minutes, written 2h15 after two spaces.
        awaitText("Total unjustified time:  2h15")
        rule.onNodeWithText("Course s-a").assertExists()
        rule.onNodeWithText("Course s-b").assertExists()
        rule.onNodeWithText("Unjustified").assertExists()
        rule.onNodeWithText("Justified").assertExists()
        // Only s-c is justified, at 45 minutes, so the total is in minutes alone.
        awaitText("Total justified time:  45min")
        server.stop()
    }

    @Test
    fun aRowShowsTheTimesOfTheRemoteItemThatTakesTheCachedOnesPlace() {
        val server = startServer()
        server.answer(attendance("c-a", false))
        // the remote answer comes once the cached row is shown
        val later = attendance("c-b", false).copy(start = "2024-01-16 14:00:00 +0100", end = "2024-01-16 15:00:00 +0100")
        server.enqueue(MockResponse().setBody(attendanceList(later)).setHeadersDelay(1, TimeUnit.SECONDS))
        show("screen-replaced")
        awaitText("Course c-a")
        awaitText("Course c-b")
        // Expected texts go through the DateUtils formatters rather than fixed strings, so they
        // match the run's locale and zone.
        val times = listOf(later.start, later.end).map(DateUtils::convertDateTimestampToShortTime)
        rule.onNodeWithText(times.joinToString(" - ")).assertExists()
        rule.onNodeWithText(DateUtils.convertDateTimestampToMmmDLocale(later.start)).assertExists()
        server.stop()
    }

    @Test
    fun showsTheEmptyTextOfATabWithoutRows() {
        val server = startServer()
        repeat(2) { server.answer(attendance("e-a", true, 120)) }
        show("screen-empty")
        // One justified item of 120 minutes gives 2h, and the unjustified tab has no rows, so it
        // shows its empty text.
        awaitText("Total justified time:  2h")
        rule.onNodeWithText("No unjustified absence or lateness").assertExists()
        server.stop()
    }
}
