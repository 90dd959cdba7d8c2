package com.melvonor.social.utils.navargs

import com.melvonor.core.navigation.ParcelableFeatureNavigator

/** Parcelable in bundles, JSON in routes. */
object SocialFragmentNavigator : ParcelableFeatureNavigator<SocialFragmentParameters>(
    SocialFragmentParameters::class.java,
    argName = "social_args",
    baseRoute = "social"
)
