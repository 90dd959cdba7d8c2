/*
 * Hosts NotificationCenterFragment as the start of a small navigation graph that also registers
 * the grades feature. It fills NotificationCenterStore with four entries and checks the list, the
 * navigation into grades and the clear-all action. Only GRADES, PLANNING and ATTENDANCE are
 * listed, newest first, so the ALERT entry is left out. Tapping the grades row opens the grades
 * screen, which shows the stored mark. After going back, the options-menu item opens a
 * confirmation dialog whose positive button empties the list and shows the empty card.
 */
package com.melvonor.melvonor.presentation.fragments

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvonor.core.R
import com.melvonor.core.notificationcenter.data.NotificationCenterStore
import com.melvonor.core.notificationcenter.domain.model.NotificationCenterType
import com.melvonor.core.notificationcenter.presentation.adapter.NotificationCenterAdapter
import com.melvonor.core.notificationcenter.presentation.model.NotificationCenterTypeUi
import com.melvonor.grades.databinding.GradesItemBinding
import com.melvonor.grades.utils.navargs.gradesFeature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** The notification centre as the private graph registers it, with the grades screen it opens. */
@RunWith(AndroidJUnit4::class)
class NotificationCenterFragmentTest {

    /**
     * The graph is built in code once the NavHostFragment is attached, because its navController
     * is only available after that.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so the fragment views inflate with it.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            val host = NavHostFragment()
            // Being the primary navigation fragment lets the host handle back presses; the test
            // later finds it through primaryNavigationFragment.
            supportFragmentManager.beginTransaction().add(android.R.id.content, host)
                .setPrimaryNavigationFragment(host).commitNow()
            host.navController.graph = host.navController.createGraph("notification_center") {
                fragment<NotificationCenterFragment>("notification_center")
                // gradesFeature registers the destination that a grades row navigates to.
                gradesFeature(title = "Grades")
            }
        }
    }

    @Test
    fun listsHandledTypesOpensGradesAndClears() {
        NotificationCenterStore(RuntimeEnvironment.getApplication()).apply {
            add(NotificationCenterType.ATTENDANCE, "[]")
            // ALERT is stored like the others, but the expected list below omits it.
            add(NotificationCenterType.ALERT, "")
            add(NotificationCenterType.PLANNING, "[]")
            add(NotificationCenterType.GRADES, GRADES)
        }
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // Lets the store's entries reach the adapter before the list is read.
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(
            listOf(NotificationCenterTypeUi.GRADES, NotificationCenterTypeUi.PLANNING, NotificationCenterTypeUi.ATTENDANCE),
            (list.adapter as NotificationCenterAdapter).currentList.map { it.type }
        )

        // Position 0 holds the newest entry, GRADES.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // The activity's primary fragment is the nav host, and the host's own primary child is the
        // destination now shown, the grades screen, whose root view is a RecyclerView.
        val grades = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment!!.requireView() as RecyclerView
        // The grade row is read at child index 1 and bound through GradesItemBinding to reach its
        // mark.
        assertEquals("15.5", GradesItemBinding.bind(grades.getChildAt(1)).mark.text.toString())

        // Back returns to the notification centre, whose options menu holds the clear action.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // The menu item is selected directly through a RoboMenuItem carrying action_custom_0,
        // without opening the menu.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.action_custom_0))
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // After confirmation the adapter holds no items and the empty card is visible instead.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount)
        assertTrue(activity.findViewById<View>(R.id.empty_card_view)!!.isShown)
    }

    /**
     * Runs every task pending on the main looper; it is called after each step that posts work.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private companion object {
        // A single UPDATED grades item whose mark, 15.5, is the text read back from the grades
        // screen.
        const val GRADES = """[{"type":"UPDATED","item":{"title":"Algebra","description":"Midterm",
            "mark":"15.5","coefficient":2.0,"credits":3.0}}]"""
    }
}
