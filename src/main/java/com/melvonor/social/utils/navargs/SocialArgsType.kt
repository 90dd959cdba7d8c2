package com.melvonor.social.utils.navargs

import android.os.Parcelable
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.social.presentation.models.SocialType
import kotlinx.parcelize.Parcelize

/** One tab of the social screen: the posts of [socialType] at [remoteConfigObject], titled [description]. */
@Parcelize
data class SocialArgsType(
    val remoteConfigObject: RemoteConfigObject,
    val socialType: SocialType,
    val description: String,
    val schemeUrl: String
) : Parcelable
