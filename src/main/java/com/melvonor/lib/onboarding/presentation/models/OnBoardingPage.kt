package com.melvonor.lib.onboarding.presentation.models

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * One onboarding page: a title, a description and a picture. [id] is what is remembered once the
 * page was shown, so a page keeps counting as read whatever its texts become.
 */
@Parcelize
data class OnBoardingPage(
    val id: String,
    val title: String,
    val description: String,
    @DrawableRes val picture: Int,
) : Parcelable
