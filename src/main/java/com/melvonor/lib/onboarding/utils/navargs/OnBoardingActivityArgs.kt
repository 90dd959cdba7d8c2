package com.melvonor.lib.onboarding.utils.navargs

import android.os.Parcelable
import com.melvonor.lib.onboarding.presentation.models.OnBoardingPage
import kotlinx.parcelize.Parcelize

/**
 * What the onboarding activity shows: its [pages], in display order.
 */
@Parcelize
data class OnBoardingActivityArgs(
    val pages: List<OnBoardingPage>,
) : Parcelable
