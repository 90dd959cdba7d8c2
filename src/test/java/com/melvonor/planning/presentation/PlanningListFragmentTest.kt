/*
 * Hosts the planning feature's graph in HostActivity, then tests the planning screens against a
 * signed-in StandInServer. HostActivity takes its start parameters from the companion's hostParams
 * and hands every created fragment view to the companion's onView hook. Each test serves its
 * events under its own path and waits with waitFor for the asynchronous loads. The tests cover
 * cached-then-remote display, the dashboard's paging, group selection and its reload, reopening
 * the groups dialog, and an edusign event's reminder alarm and notification. hostParams must be
 * set before an activity is built, and onView is reset after each test.
 */
package com.melvonor.planning.presentation

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvonor.core.extensions.requireBaseDispatcher
import com.melvonor.planning.R
import com.melvonor.planning.data.repositories.PlanningRepositoryImpl
import com.melvonor.planning.event
import com.melvonor.planning.params
import com.melvonor.planning.planning
import com.melvonor.planning.presentation.adapter.find
import com.melvonor.planning.presentation.models.PlanningListUiItem
import com.melvonor.planning.presentation.worker.EdusignAlarmReceiver
import com.melvonor.planning.signedInServer
import com.melvonor.planning.utils.navargs.PlanningDetailFragmentNavigator
import com.melvonor.planning.utils.navargs.PlanningDetailFragmentParameters
import com.melvonor.planning.utils.navargs.PlanningFragmentParameters
import com.melvonor.planning.utils.navargs.PlanningListFragmentNavigator
import com.melvonor.planning.utils.navargs.planningFeature
import androidx.fragment.app.FragmentManager
import com.melvonor.core.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import stubs.StandInServer

/** The planning screens as the private graph registers them, served by the stand-in. */
@RunWith(AndroidJUnit4::class)
class PlanningListFragmentTest {

    /** A nav host with the planning graph, opening the list with [hostParams]. */
    class HostActivity : AppCompatActivity() {
        /**
         * Created with the activity and kept in a field, so tests reach its navController
         * directly.
         */
        val navHost = NavHostFragment()

        override fun onCreate(savedInstanceState: Bundle?) {
            // A Material3 theme, set before super.onCreate.
            setTheme(com.google.android.material.R.style.Theme_Material3_DayNight_NoActionBar)
            super.onCreate(savedInstanceState)
            // views are watched from their creation, before the planning loads on resume
            supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                // Registered as recursive (true), so fragments in child managers, such as the nav
                // host's destinations, are reported too; onView is read at each call, so a hook
                // set later still applies.
                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, s: Bundle?) = onView(f)
            }, true)
            // replace, the primary navigation flag and commitNow attach the host synchronously and
            // let it handle back before the graph is set.
            supportFragmentManager.beginTransaction().replace(android.R.id.content, navHost)
                .setPrimaryNavigationFragment(navHost).commitNow()
            // The list route is the start, and planningFeature adds the list, calendar and detail
            // destinations using hostParams.
            navHost.navController.graph = navHost.navController.createGraph(PlanningListFragmentNavigator.urlWithArgName) {
                planningFeature("Planning", hostParams)
            }
        }

        /**
         * single() throws unless the host's child manager holds exactly one fragment, the
         * destination shown.
         */
        val fragment get() = navHost.childFragmentManager.fragments.single()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server: StandInServer = signedInServer().also {
        // no exact-alarm dialog: the planning loads on resume
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    @After
    fun close() {
        // Resets the static hook so one test's observer does not run in later tests' activities.
        onView = {}
        server.close()
    }

    /**
     * hostParams is set first because HostActivity's onCreate reads it.
     */
    private fun host(parameters: PlanningFragmentParameters) = run {
        hostParams = parameters
        Robolectric.buildActivity(HostActivity::class.java).setup().get()
    }

    private fun titles(view: View) = mutableListOf<String>().apply {
        val list = view.find<RecyclerView>(R.id.recyclerView)
        // Measuring and laying the list out in a 1000 by 4000 box makes it create views for the
        // rows that fit; rows beyond that height are not read.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        // Children without an R.id.title view are skipped.
        for (i in 0 until list.childCount) list.getChildAt(i).findViewById<TextView>(R.id.title)?.let { add(it.text.toString()) }
    }

    @Test
    fun showsTheRemoteEventsAfterTheCachedOnes() {
        server.put("list", planning(event("a")), signedIn = true)
        val first = host(params("list"))
        waitFor { titles(first.fragment.requireView()) == listOf("Course a") }

        // a later opening: the HTTP cache still holds a, the server now has b
        server.put("list", planning(event("b")), signedIn = true)
        context.requireBaseDispatcher().lastCalls.clear()
        val shown = mutableListOf<List<String>>()
        // The hook attaches to the view model's onPlanning as soon as the list's view exists, so
        // the first emission, the cached one, is recorded too.
        onView = { f ->
            (f as? PlanningListFragment)?.viewModelPlanning?.onPlanning
                ?.observeForever(Observer<PlanningListUiItem> { shown += it.planningList.map { e -> e.uid } })
        }
        val activity = host(params("list"))
        waitFor { shown.lastOrNull() == listOf("b") }
        // Exactly two emissions: the cached a, then the remote b.
        assertEquals(listOf(listOf("a"), listOf("b")), shown)
        assertEquals(listOf("Course b"), titles(activity.fragment.requireView()))
    }

    @Test
    fun dashboardKeepsTheNextDaysNotEndedEventsPageByPage() {
        // The default end is one hour after the start. So ended runs from 3 to 2 hours ago, now
        // from an hour ago to an hour ahead, tomorrow starts 20 hours ahead and later 72 hours
        // ahead.
        server.put("dashboard", planning(event("ended", -3), event("now", -1, 1), event("tomorrow", 20), event("later", 72)), signedIn = true)
        val activity = host(params("dashboard"))
        // pageSize = 1 makes each page add one event.
        val dashboard = PlanningListFragment.newInstanceDashboard(params("dashboard").copy(pageSize = 1))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, dashboard).commitNow()
        // ended has already finished and is dropped, so the first page shows only now.
        waitFor { titles(dashboard.requireView()) == listOf("Course now") }
        dashboard.requireView().find<View>(R.id.see_more).performClick()
        // see more appends the next page; later is not among the rows.
        assertEquals(listOf("Course now", "Course tomorrow"), titles(dashboard.requireView()))
        // With no further events, see more is hidden.
        assertTrue(!dashboard.requireView().find<View>(R.id.see_more).isVisible)
    }

    @Test
    fun selectingGroupsReloadsWithTheNewSelection() {
        server.put("groups", planning(event("a")), signedIn = true)
        // The server lists Beta before Alpha; the header checked below carries the ids as g1,g2.
        server.put("groups-groups", """{"response":[{"id":"g2","name":"Beta"},{"id":"g1","name":"Alpha"}]}""", signedIn = true)
        val activity = host(params("groups"))
        waitFor { titles(activity.fragment.requireView()).isNotEmpty() }
        /** The groups dialog's rows, opened from the screen shown. */
        fun rows(): List<CompoundButton> {
            (activity.fragment as PlanningBaseFragment).selectGroups()
            // A lambda, so the latest dialog is fetched each time.
            val list = { (ShadowDialog.getLatestDialog() as AlertDialog).listView }
            waitFor { list().childCount == 2 }
            return (0..1).map { list().getChildAt(it) as CompoundButton }
        }
        rows().forEach { it.performClick() } // Alpha and Beta: the dialog stays open
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The positive button saves the selection and starts the reload.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // both the cached read (no answer kept for these groups) and the remote one ask the server
        waitFor {
            // Counts requests to the groups path whose GROUPS_HEADER holds both ids; exactly two
            // are expected.
            server.requests.count { it.path == "/client/groups" && it.headers[PlanningRepositoryImpl.GROUPS_HEADER] == listOf("g1,g2") } == 2
        }
        // reopened on the reloaded screen, the saved groups are checked
        assertEquals(listOf(true, true), rows().map { it.isChecked })
    }

    @Test
    fun groupsDialogClosedByAListClickOpensAgain() {
        server.put("click", planning(event("a")), signedIn = true)
        server.put("click-groups", """{"response":[{"id":"g1","name":"Alpha"}]}""", signedIn = true)
        val activity = host(params("click"))
        waitFor { titles(activity.fragment.requireView()).isNotEmpty() }
        // before is the previous dialog, so the wait only ends on a new dialog with its single
        // row.
        fun open(before: AlertDialog?): AlertDialog {
            (activity.fragment as PlanningBaseFragment).selectGroups()
            waitFor { ShadowDialog.getLatestDialog().let { it !== before && (it as AlertDialog).listView.childCount == 1 } }
            return ShadowDialog.getLatestDialog() as AlertDialog
        }
        val first = open(null)
        // An item click on the list closes this dialog.
        first.listView.performItemClick(null, 0, 0)
        // Runs the dismissal before checking isShowing.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(!first.isShowing)

        // The dialog must open again after being closed this way.
        open(first)
    }

    @Test
    fun registeringAnEventSetsItsAlarmWhoseReceiverPostsTheNotification() {
        // A single edusign event starting 5 hours from now.
        server.put("edusign", planning(event("e", 5, edusign = true)), signedIn = true)
        val activity = host(params("edusign"))
        waitFor { titles(activity.fragment.requireView()).isNotEmpty() }
        val event = (activity.fragment as PlanningListFragment).viewModelPlanning.onPlanning.value!!.planningList.single()
        // Opens the detail at index 0 with the parameters derived from the feature's own.
        activity.navHost.navController.navigate(
            PlanningDetailFragmentNavigator.generateUri(
                PlanningDetailFragmentParameters.fromPlanningFeatureParameters(params("edusign"), 0, event)
            )
        )
        waitFor { activity.fragment is PlanningDetailFragment }
        val register = activity.fragment.requireView().find<TextView>(R.id.register)
        register.performClick()
        // The button's text changes once the reminder is stored.
        waitFor { register.text == "Reminder set" }

        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        // The alarm fires at the event's start, parsed with the view model's formatter and taken
        // as epoch millis.
        assertEquals(java.time.ZonedDateTime.parse(event.dtstart, com.melvonor.planning.presentation.viewmodels.PlanningViewModel.dateTimeFormatter).toInstant().toEpochMilli(), alarm.triggerAtTime)
        // The receiver is called directly with the intent saved in the alarm's pending intent, as
        // firing the alarm would deliver it.
        EdusignAlarmReceiver().onReceive(context, shadowOf(alarm.operation).savedIntent)
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Course e", shadowOf(notification).contentTitle)
        // The content intent carries OPEN_FEATURE_KEY as 4; -1 is read back only if the extra is
        // missing.
        assertEquals(4, shadowOf(notification.contentIntent).savedIntent.getIntExtra("OPEN_FEATURE_KEY", -1))
    }

    companion object {
        /**
         * Static because Robolectric creates HostActivity itself with no constructor arguments;
         * being lateinit, building a host before setting it throws.
         */
        lateinit var hostParams: PlanningFragmentParameters
        /**
         * Called for each fragment view created in any HostActivity; it does nothing by default.
         */
        var onView: (Fragment) -> Unit = {}
    }
}
