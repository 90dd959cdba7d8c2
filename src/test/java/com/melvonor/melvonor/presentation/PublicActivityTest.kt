package com.melvonor.melvonor.presentation

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvonor.knowledgebase.utils.navargs.KnowledgebaseFragmentNavigator
import com.melvonor.lib.onboarding.presentation.OnBoardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer

/** The launcher activity for a visitor, started through the application as the program starts it. */
@RunWith(AndroidJUnit4::class)
class PublicActivityTest {
    private val server = StandInServer.start().pointApp().apply {
        put("knowledgebase", "[]")
        put("profiles", "[]")
    }

    @After
    fun close() = server.close()

    @Test
    fun visitorStartShowsThreeTabsOnTheKnowledgeBaseAndTheUnreadOnboarding() {
        val activity = Robolectric.buildActivity(PublicActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3, activity.binding.activityPublicNavView.menu.size())
        val navHost = activity.supportFragmentManager.findFragmentById(com.melvonor.core.R.id.nav_host_fragment) as NavHostFragment
        assertEquals(KnowledgebaseFragmentNavigator.urlWithArgName, navHost.navController.currentDestination?.route)
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
