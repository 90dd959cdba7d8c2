/*
 * Supplies the dashboard screen's navigation arguments and its route URI, and the only value it
 * passes is the sign-in settings built by LoginConfigProvider.
 */
package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import com.melvonor.dashboard.utils.navargs.DashboardFragmentNavigator
import com.melvonor.dashboard.utils.navargs.DashboardFragmentParameters
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl

/** The dashboard's arguments: the app's sign-in settings. */
class DashboardConfigProvider(context: Context) : ConfigProviderAbstractImpl(context) {

    /**
     * This is a getter, so each read builds a new parameters object around a new
     * LoginConfigProvider that wraps this context.
     */
    override val navParameters: DashboardFragmentParameters
        get() = DashboardFragmentParameters(loginConfig = LoginConfigProvider(this).getLoginConfig())

    override fun generateUri(): String = DashboardFragmentNavigator.generateUri(navParameters)
}
