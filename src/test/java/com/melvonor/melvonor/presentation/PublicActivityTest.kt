/*
 * Checks PublicActivity's two start paths under Robolectric. Without a refresh token, it shows a
 * three-item bottom menu and lands on the knowledge-base route. It also launches
 * OnBoardingActivity for a result, and cancelling that result finishes the activity. With a
 * refresh token set, it finishes at once and starts PrivateActivity. A StandInServer answers the
 * knowledgebase and profiles paths with empty JSON arrays and is closed after each test.
 */
package com.melvonor.melvonor.presentation

import android.app.Activity
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvonor.core.utils.sharedpreference.UserSharedPreferencesUtils
import com.melvonor.knowledgebase.utils.navargs.KnowledgebaseFragmentNavigator
import com.melvonor.lib.onboarding.presentation.OnBoardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer

/** The launcher activity for a visitor, started through the application as the program starts it. */
@RunWith(AndroidJUnit4::class)
class PublicActivityTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server with both
     * answers already in place before any activity is built.
     */
    private val server = StandInServer.start().pointApp().apply {
        put("knowledgebase", "[]")
        put("profiles", "[]")
    }

    @After
    fun close() = server.close()

    @Test
    fun visitorStartShowsThreeTabsOnTheKnowledgeBaseAndTheUnreadOnboardingWhoseClosingEndsIt() {
        val activity = Robolectric.buildActivity(PublicActivity::class.java).setup().get()
        // Runs the tasks posted to the main looper during setup, so navigation and the onboarding
        // start have happened before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3, activity.binding.activityPublicNavView.menu.size())
        val navHost = activity.supportFragmentManager.findFragmentById(com.melvonor.core.R.id.nav_host_fragment) as NavHostFragment
        assertEquals(KnowledgebaseFragmentNavigator.urlWithArgName, navHost.navController.currentDestination?.route)
        // nextStartedActivity takes the first intent the activity started. It is kept so that the
        // same intent can be handed back to receiveResult.
        val onBoarding = shadowOf(activity).nextStartedActivity
        assertEquals(OnBoardingActivity::class.java.name, onBoarding.component?.className)
        // Closing the onboarding closes the activity.
        shadowOf(activity).receiveResult(onBoarding, Activity.RESULT_CANCELED, null)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun signedInUserIsMovedOnToPrivateActivity() {
        // Setting the refresh token before the activity is built is what sends it down the
        // signed-in path.
        UserSharedPreferencesUtils(ApplicationProvider.getApplicationContext()).refreshToken = "refresh"
        val activity = Robolectric.buildActivity(PublicActivity::class.java).setup().get()

        // No looper idle is needed here: the finish and the redirect are already done when setup
        // returns.
        assertTrue(activity.isFinishing)
        assertEquals(PrivateActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
