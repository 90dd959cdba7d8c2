package com.melvonor.otherservices.utils.navargs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import com.melvonor.otherservices.presentation.OtherServicesFragment

/**
 * Registers the other services under [title]; [navParameters] are the default arguments, used
 * when the bare route (a bottom bar item) is opened.
 */
fun NavGraphBuilder.otherServicesFragment(title: String, navParameters: OtherServicesParameters) {
    fragment<OtherServicesFragment>(OtherServicesNavigator.urlWithArgName) {
        label = title
        argument(OtherServicesNavigator.argName) {
            type = OtherServicesNavigator.navType
            // Used only when the route carries no encoded parameters of its own.
            defaultValue = navParameters
        }
    }
}
