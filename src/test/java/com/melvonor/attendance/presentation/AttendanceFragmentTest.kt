package com.melvonor.attendance.presentation

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvonor.attendance.answer
import com.melvonor.attendance.attendance
import com.melvonor.attendance.config
import com.melvonor.attendance.loginConfig
import com.melvonor.attendance.presentation.models.AttendanceType
import com.melvonor.attendance.startServer
import com.melvonor.attendance.stop
import com.melvonor.attendance.utils.navargs.AttendanceFragmentParameters
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class AttendanceFragmentTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private fun show(path: String) {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val params = AttendanceFragmentParameters(
            config(path), loginConfig, listOf(AttendanceType.UNJUSTIFIED, AttendanceType.JUSTIFIED)
        )
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, AttendanceFragment.newInstanceDashboard(params)).commitNow()
    }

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
        awaitText("Total unjustified time:  2h15")
        rule.onNodeWithText("Course s-a").assertExists()
        rule.onNodeWithText("Course s-b").assertExists()
        rule.onNodeWithText("Unjustified").assertExists()
        rule.onNodeWithText("Justified").assertExists()
        awaitText("Total justified time:  45min")
        server.stop()
    }

    @Test
    fun showsTheEmptyTextOfATabWithoutRows() {
        val server = startServer()
        repeat(2) { server.answer(attendance("e-a", true, 120)) }
        show("screen-empty")
        awaitText("Total justified time:  2h")
        rule.onNodeWithText("No unjustified absence or lateness").assertExists()
        server.stop()
    }
}
