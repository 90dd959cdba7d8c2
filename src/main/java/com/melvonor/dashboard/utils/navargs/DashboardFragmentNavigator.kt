package com.melvonor.dashboard.utils.navargs

import com.melvonor.core.navigation.ParcelableFeatureNavigator

/** Parcelable in bundles, JSON in routes. */
object DashboardFragmentNavigator : ParcelableFeatureNavigator<DashboardFragmentParameters>(
    DashboardFragmentParameters::class.java,
    argName = "dashboard_args",
    baseRoute = "dashboard"
)
