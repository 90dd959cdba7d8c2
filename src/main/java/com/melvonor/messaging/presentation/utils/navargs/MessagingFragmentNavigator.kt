package com.melvonor.messaging.presentation.utils.navargs

import com.melvonor.core.navigation.ParcelableFeatureNavigator

/** Parcelable in bundles, JSON in routes. */
object MessagingFragmentNavigator : ParcelableFeatureNavigator<MessagingFragmentParameters>(
    MessagingFragmentParameters::class.java,
    argName = "messaging_args",
    baseRoute = "messaging"
)
