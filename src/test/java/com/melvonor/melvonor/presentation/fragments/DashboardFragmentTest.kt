/*
 * Drives DashboardFragment against a signed-in StandInServer that serves attendance, messaging and
 * planning data. The test waits for the tab badges to show the unviewed counts, then selects tabs.
 * It checks that each tab's click stat is recorded exactly once, even though the second tab is
 * selected twice. StatHelper is initialised while a system property points it at the server, and
 * the recorded events are read back from the stat store's shared preferences. Finally the test
 * waits for the whoami migration flag to clear and checks the stored first name.
 */
package com.melvonor.melvonor.presentation.fragments

import android.content.Context
import androidx.core.os.bundleOf
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.tabs.TabLayout
import com.melvonor.attendance.attendance
import com.melvonor.attendance.attendanceList
import com.melvonor.attendance.utils.statistic.AttendanceDashboardClickStatSender
import com.melvonor.core.statistics.StatHelper
import com.melvonor.core.utils.sharedpreference.SharedPreferencesUtilsProvider
import com.melvonor.core.waitFor
import com.melvonor.melvonor.BsbApplication
import com.melvonor.dashboard.R
import com.melvonor.dashboard.utils.navargs.DashboardFragmentNavigator
import com.melvonor.melvonor.configprovider.implementations.DashboardConfigProvider
import com.melvonor.messaging.presentation.themedActivity
import com.melvonor.messaging.presentation.utils.statistic.MessagingDashboardClickStatSender
import com.melvonor.planning.planning
import com.melvonor.planning.signedInServer
import com.melvonor.planning.utils.statistic.PlanningDashboardClickStatSender
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The dashboard as the private graph opens it, its tabs served by the stand-in. */
@RunWith(AndroidJUnit4::class)
class DashboardFragmentTest {

    @Test
    fun badgesCountTheUnviewedAndEachTabSendsItsClickOnce() = signedInServer().use { server ->
        server.put("attendance", attendanceList(attendance("a", false), attendance("b", false)))
        // One unread message, which the third tab's badge is expected to count as 1, beside the
        // two attendance entries counted as 2.
        server.put("api/tenant/messages", """[{"id":"1","title":"T","content":"C","date":"2024-01-15 08:30:00 +0100","read":false}]""")
        server.put("planning", planning(), signedIn = true)
        val activity = themedActivity()
        // The property is present only while init runs, so it does not leak into later tests.
        System.setProperty(StatHelper.SERVER_PROPERTY, server.url)
        StatHelper(BsbApplication.getInstanceFrom(activity)).init(activity)
        System.clearProperty(StatHelper.SERVER_PROPERTY)
        // The arguments are built by DashboardConfigProvider and stored under
        // DashboardFragmentNavigator.argName.
        val fragment = DashboardFragment().apply {
            arguments = bundleOf(DashboardFragmentNavigator.argName to DashboardConfigProvider(activity).navParameters)
        }
        // commitNow adds the fragment synchronously, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.tab_layout)!!
        // Gives null when the tab has no badge at all, which is how a cleared badge is detected.
        fun badge(position: Int) = tabs.getTabAt(position)!!.badge?.number

        // waitFor polls until the loads finish: two on tab 1 and one on tab 2.
        waitFor { badge(1) == 2 && badge(2) == 1 }
        tabs.getTabAt(1)!!.select()
        // Viewing tab 1 removes its badge, so its number reads null.
        waitFor { badge(1) == null }
        tabs.getTabAt(2)!!.select()
        tabs.getTabAt(0)!!.select()
        // Tab 1 is selected a second time, yet the check below still expects a single click stat
        // for it.
        tabs.getTabAt(1)!!.select()

        // Occurrences are counted by splitting on the quoted key: n occurrences give n + 1 pieces,
        // so one recorded click splits into two parts and size - 1 is 1.
        val events = activity.getSharedPreferences("COUNTLY_STORE", Context.MODE_PRIVATE).getString("EVENTS", "")!!
        listOf(PlanningDashboardClickStatSender(), AttendanceDashboardClickStatSender(), MessagingDashboardClickStatSender())
            .forEach { assertEquals(it.key, 1, events.split("\"${it.key}\"").size - 1) }
        // The one-time whoami migration stored the profile and cleared its flag.
        val preferences = SharedPreferencesUtilsProvider(activity)
        // The migration finishes in the background, so the flag is polled until it reads false.
        waitFor { !preferences.migrationSharedPreferencesUtils.newVersionCallWhoami }
        // The first name is the one signedInServer registered for its user.
        assertEquals("Ada", preferences.getUserSharedPreferenceUtils().firstname)
    }
}
