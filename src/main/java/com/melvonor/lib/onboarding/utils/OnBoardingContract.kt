package com.melvonor.lib.onboarding.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.melvonor.lib.onboarding.presentation.OnBoardingActivity
import com.melvonor.lib.onboarding.utils.navargs.OnBoardingActivityArgs

/**
 * Opens the onboarding activity with its pages. Going past the last page gives [Result.OK]; closing
 * it, or leaving it any other way, gives [Result.CANCELED].
 */
class OnBoardingContract : ActivityResultContract<OnBoardingActivityArgs, OnBoardingContract.Result>() {

    enum class Result { OK, CANCELED }

    override fun createIntent(context: Context, input: OnBoardingActivityArgs): Intent {
        // The activity reads the pages back under the same [EXTRA_ARGS].
        return Intent(context, OnBoardingActivity::class.java).putExtra(EXTRA_ARGS, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        // Only RESULT_OK maps to [Result.OK]; any other code is [Result.CANCELED]. The intent is
        // not read.
        return if (resultCode == Activity.RESULT_OK) Result.OK else Result.CANCELED
    }

    companion object {
        const val EXTRA_ARGS = "onboarding_args"
    }
}
