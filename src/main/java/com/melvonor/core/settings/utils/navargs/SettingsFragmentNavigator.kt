package com.melvonor.core.settings.utils.navargs

import androidx.fragment.app.Fragment
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.fragment
import com.melvonor.core.navigation.ParcelableFeatureNavigator
import com.melvonor.core.settings.presentation.SettingsFragment

/** Parcelable in bundles, JSON in routes. */
object SettingsFragmentNavigator : ParcelableFeatureNavigator<SettingsFragmentParameters>(
    SettingsFragmentParameters::class.java,
    argName = "settings_args",
    baseRoute = "settings"
) {
    /** The route the logout entry navigates to, an argument of the settings destination. */
    const val LOGOUT_HOST_ARG = "logout_host"
}

/**
 * Registers the settings screen and the logout destination [logoutDeeplinkHost]: an empty screen
 * whose arrival the signed-in activity takes as the order to sign out.
 */
fun NavGraphBuilder.settingsFeature(
    title: String,
    navParameters: SettingsFragmentParameters,
    logoutDeeplinkHost: String
) {
    // Both arguments have defaults, so navigating to the bare route still gives the version and
    // the logout route.
    fragment<SettingsFragment>(SettingsFragmentNavigator.urlWithArgName) {
        label = title
        argument(SettingsFragmentNavigator.argName) {
            type = SettingsFragmentNavigator.navType
            defaultValue = navParameters
        }
        argument(SettingsFragmentNavigator.LOGOUT_HOST_ARG) {
            type = NavType.StringType
            defaultValue = logoutDeeplinkHost
        }
    }
    // A bare Fragment: the screen shows nothing, because only arriving at this route matters. It
    // shares the settings title.
    fragment<Fragment>(logoutDeeplinkHost) { label = title }
}
