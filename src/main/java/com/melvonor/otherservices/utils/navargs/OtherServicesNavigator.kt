package com.melvonor.otherservices.utils.navargs

import com.melvonor.core.navigation.ParcelableFeatureNavigator

/** Parcelable in bundles, JSON in routes. */
object OtherServicesNavigator : ParcelableFeatureNavigator<OtherServicesParameters>(
    OtherServicesParameters::class.java,
    argName = "other_services_args",
    baseRoute = "other_services"
)
