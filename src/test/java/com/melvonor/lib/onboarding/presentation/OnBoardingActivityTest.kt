/*
 * Launches OnBoardingActivity through OnBoardingContract's intent with the configured pages. It
 * moves on with the next button, then closes, and checks that the result is CANCELED while the
 * pages now count as read. A view model made separately by the factory sees the pages the activity
 * showed, so read state outlives the activity.
 */
package com.melvonor.lib.onboarding.presentation

import android.content.Context
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvonor.lib.onboarding.R
import com.melvonor.lib.onboarding.presentation.viewmodel.factory.OnBoardingViewModelFactory
import com.melvonor.lib.onboarding.presentation.viewmodel.OnBoardingViewModel
import com.melvonor.lib.onboarding.utils.OnBoardingContract
import com.melvonor.melvonor.configprovider.implementations.OnBoardingConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class OnBoardingActivityTest {

    @Test
    fun pagesStayUnreadUntilEachWasShownAndClosingCancels() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val args = OnBoardingConfig(context).args
        val viewModel = OnBoardingViewModelFactory(context).create(OnBoardingViewModel::class.java)
        val contract = OnBoardingContract()
        // Before launch no page has been shown, so the pages are unread.
        assertTrue(viewModel.hasUnreadPages(args.pages).value!!)

        ActivityScenario.launchActivityForResult<OnBoardingActivity>(contract.createIntent(context, args)).use {
            it.onActivity { activity ->
                // Only the first page was shown yet.
                assertTrue(viewModel.hasUnreadPages(args.pages).value!!)
                // Moves on, so the following page is shown as well.
                activity.requireViewById<View>(R.id.next_button).performClick()
            }
            it.onActivity { activity -> activity.requireViewById<View>(R.id.close_button).performClick() }
            // Closing ends the activity with a result that the contract maps to CANCELED, not to a
            // completed run.
            assertEquals(OnBoardingContract.Result.CANCELED, contract.parseResult(it.result.resultCode, it.result.resultData))
        }
        // Even though the run was cancelled, the pages that were shown stay read.
        assertFalse(viewModel.hasUnreadPages(args.pages).value!!)
    }
}
