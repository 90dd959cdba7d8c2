/*
 * Starts PrivateActivity through newIntent against the server from signedInServer and checks where
 * navigation lands. start writes a terms version before building the activity and drains the main
 * looper after setup, so the first navigation has finished. route reads the nav host's current
 * destination. The tests cover the dashboard start with five tabs and the unread badge, the
 * other-services list, the student card toggle, a route passed by a worker, and the terms redirect
 * when the stored version differs.
 */
package com.melvonor.melvonor.presentation

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvonor.core.notificationcenter.data.NotificationCenterStore
import com.melvonor.core.notificationcenter.domain.model.NotificationCenterType
import com.melvonor.core.waitFor
import com.melvonor.core.utils.sharedpreference.CguSharedPreferencesUtils
import com.melvonor.dashboard.utils.navargs.DashboardFragmentNavigator
import com.melvonor.feature.cgu.utils.navargs.CguFragmentNavigator
import com.melvonor.melvonor.R
import com.melvonor.messaging.presentation.utils.navargs.MessagingFragmentNavigator
import com.melvonor.otherservices.presentation.openService
import com.melvonor.otherservices.presentation.serviceTitles
import com.melvonor.planning.signedInServer
import com.melvonor.studentcard.utils.navargs.StudentCardFragmentNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.melvonor.core.R as CoreR

/** The signed-in activity as the launcher hands a signed-in user over to it. */
@RunWith(AndroidJUnit4::class)
class PrivateActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Created for each test instance and closed after each test.
     */
    private val server = signedInServer()

    @After
    fun close() = server.close()

    /**
     * By default stores the version the app ships in cgu_version, so no terms redirect happens;
     * toInt throws on a value that is not a number.
     */
    private fun start(termsVersion: String = context.getString(R.string.cgu_version), extras: Bundle? = null): PrivateActivity {
        CguSharedPreferencesUtils(context).setCguVersionCode(termsVersion.toInt())
        return Robolectric.buildActivity(PrivateActivity::class.java, PrivateActivity.newIntent(context, extras)).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun PrivateActivity.route() =
        (supportFragmentManager.findFragmentById(CoreR.id.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination?.route

    @Test
    fun signedInStartLandsOnTheDashboardWithFiveTabsAndTheUnreadBadge() {
        // Two unread attendance notifications give the badge its count.
        NotificationCenterStore(context).apply {
            add(NotificationCenterType.ATTENDANCE, "one")
            add(NotificationCenterType.ATTENDANCE, "two")
        }
        val activity = start()

        val menu = activity.binding.activityPrivateNavView.menu
        assertEquals(5, menu.size())
        assertEquals(DashboardFragmentNavigator.urlWithArgName, activity.route())
        // The badge sits on the fourth item, index 3, and its number equals the two unread
        // entries.
        assertEquals(2, activity.binding.activityPrivateNavView.getBadge(menu.getItem(3).itemId)?.number)
        // Each bottom item's id selects its own route.
        activity.bottomNavBarItems.forEach {
            activity.binding.activityPrivateNavView.selectedItemId = it.id
            assertEquals(it.route, activity.route())
        }
    }

    @Test
    fun otherServicesListOpensTheAppsOwnScreens() {
        val activity = start()
        activity.binding.activityPrivateNavView.selectedItemId = activity.bottomNavBarItems[4].id
        val screens = listOf(CoreR.string.messaging_label, CoreR.string.directory_label, CoreR.string.social_label,
            CoreR.string.webview_label, CoreR.string.settings_label, com.melvonor.attendance.R.string.attendance_label)
        // The list shows the app's own six screens in this order.
        waitFor { serviceTitles(activity) == screens.map(activity::getString) }
        // nothing from the server (404): its empty text under the app's screens
        assertTrue(activity.findViewById<View>(CoreR.id.empty_text)!!.isVisible)

        openService(activity, activity.getString(CoreR.string.messaging_label))
        // The messaging route carries arguments after its base, so only the prefix is checked.
        assertTrue(activity.route()!!.startsWith(MessagingFragmentNavigator.baseRoute))
    }

    @Test
    fun studentCardActionOpensTheCardAndASecondPressGoesBack() {
        val activity = start()

        shadowOf(activity).clickMenuItem(R.id.action_student_card)
        assertTrue(activity.route()!!.startsWith(StudentCardFragmentNavigator.baseRoute))
        // Pressing the same action again goes back to the dashboard instead of opening a second
        // card.
        shadowOf(activity).clickMenuItem(R.id.action_student_card)
        assertEquals(DashboardFragmentNavigator.urlWithArgName, activity.route())
    }

    @Test
    fun routeThatAWorkerPassesIsOpened() {
        // The WORKER_NAVIGATE_URL extra names the route opened after start.
        assertEquals("notification_center", start(extras = bundleOf("WORKER_NAVIGATE_URL" to "notification_center")).route())
    }

    @Test
    fun storedTermsVersionThatDiffersRedirectsToTheTermsUntilAccepted() {
        // Version 0 differs from the shipped one, so the terms screen comes first.
        val activity = start(termsVersion = "0")
        assertEquals(CguFragmentNavigator.urlWithArgName, activity.route())

        activity.findViewById<View>(com.melvonor.feature.cgu.R.id.cgu_accept_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DashboardFragmentNavigator.urlWithArgName, activity.route())
        // Accepting stores the shipped version, which is the value that lets start reach the
        // dashboard directly.
        assertEquals(context.getString(R.string.cgu_version), CguSharedPreferencesUtils(context).getCguVersionCode().toString())
    }
}
