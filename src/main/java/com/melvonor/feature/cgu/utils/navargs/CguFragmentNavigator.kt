package com.melvonor.feature.cgu.utils.navargs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import com.melvonor.core.navigation.ParcelableFeatureNavigator
import com.melvonor.feature.cgu.presentation.CguFragment

/** Parcelable in bundles, JSON in routes. */
object CguFragmentNavigator : ParcelableFeatureNavigator<CguFragmentParameters>(
    CguFragmentParameters::class.java,
    argName = "cgu_args",
    baseRoute = "cgu"
)

/**
 * Registers the terms screen; [navParameters] are its arguments when it is opened without a route
 * that carries them (e.g. from the bottom bar).
 */
fun NavGraphBuilder.cguFragment(title: String, navParameters: CguFragmentParameters) {
    fragment<CguFragment>(CguFragmentNavigator.urlWithArgName) {
        label = title
        argument(CguFragmentNavigator.argName) {
            type = CguFragmentNavigator.navType
            // Used when the destination is reached without this argument in its route.
            defaultValue = navParameters
        }
    }
}
