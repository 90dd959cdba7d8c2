/*
 * Supplies the settings screen's arguments and its route URI.
 */
package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import com.melvonor.core.settings.utils.navargs.SettingsFragmentNavigator
import com.melvonor.core.settings.utils.navargs.SettingsFragmentParameters
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl

/** The settings screen's arguments: the installed app's version. */
class SettingsConfigProvider(context: Context) : ConfigProviderAbstractImpl(context) {

    /**
     * The lookup uses the app's own package name with no flags. If versionName is null, orEmpty
     * turns it into an empty string.
     */
    override val navParameters: SettingsFragmentParameters
        get() = SettingsFragmentParameters(versionName = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty())

    override fun generateUri(): String = SettingsFragmentNavigator.generateUri(navParameters)
}
