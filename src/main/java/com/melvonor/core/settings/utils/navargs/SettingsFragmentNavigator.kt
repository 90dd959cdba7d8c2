package com.melvonor.core.settings.utils.navargs

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.fragment
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.navigation.FeatureNavigator
import com.melvonor.core.settings.presentation.SettingsFragment

object SettingsFragmentNavigator : FeatureNavigator<SettingsFragmentParameters> {
    override val argName: String = "settings_args"
    override val baseRoute: String = "settings"

    /** The route the logout entry navigates to, an argument of the settings destination. */
    const val LOGOUT_HOST_ARG = "logout_host"

    override fun generateUri(params: SettingsFragmentParameters): String = "$baseRoute/${params.convertToUri()}"

    override val navType: NavType<SettingsFragmentParameters> = object : NavType<SettingsFragmentParameters>(false) {
        override fun put(bundle: Bundle, key: String, value: SettingsFragmentParameters) = bundle.putParcelable(key, value)

        override fun get(bundle: Bundle, key: String): SettingsFragmentParameters? =
            BundleCompat.getParcelable(bundle, key, SettingsFragmentParameters::class.java)

        override fun parseValue(value: String): SettingsFragmentParameters =
            JsonHelper.moshi.adapter(SettingsFragmentParameters::class.java).fromJson(value)
                ?: throw IllegalArgumentException("$value is not SettingsFragmentParameters")
    }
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
    fragment<Fragment>(logoutDeeplinkHost) { label = title }
}
