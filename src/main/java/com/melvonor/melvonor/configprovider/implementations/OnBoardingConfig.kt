/*
 * Builds the onboarding activity's arguments from two pages. Each page's title and text come from
 * the onboarding library's string resources, read through this wrapping context.
 */
package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import android.content.ContextWrapper
import com.melvonor.lib.onboarding.R
import com.melvonor.lib.onboarding.presentation.models.OnBoardingPage
import com.melvonor.lib.onboarding.utils.navargs.OnBoardingActivityArgs

/**
 * The app's onboarding pages, the school first, then signing in. Not a config provider: it only
 * builds the onboarding activity's arguments.
 */
class OnBoardingConfig(context: Context) : ContextWrapper(context) {

    /**
     * This is a getter, so the strings are looked up through the context's resources on every read
     * rather than once.
     */
    val args: OnBoardingActivityArgs
        get() = OnBoardingActivityArgs(
            pages = listOf(
                OnBoardingPage(
                    id = PAGE_SCHOOL,
                    title = getString(R.string.onboarding_school_title),
                    description = getString(R.string.onboarding_school_body),
                    picture = R.drawable.ic_round_build
                ),
                OnBoardingPage(
                    id = PAGE_LOGIN,
                    title = getString(R.string.onboarding_login_title),
                    description = getString(R.string.onboarding_login_body),
                    picture = R.drawable.login_screen_img
                )
            )
        )

    /**
     * These are the IDs of the two pages, in the order they are listed: school, then login.
     */
    companion object {
        const val PAGE_SCHOOL = "school"
        const val PAGE_LOGIN = "login"
    }
}
