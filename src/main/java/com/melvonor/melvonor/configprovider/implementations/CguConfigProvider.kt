/*
 * Supplies the terms screen's arguments and route. generateUri with no arguments uses the default
 * parameters, and the overload lets callers build the route from other parameters.
 */
package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import com.melvonor.feature.cgu.utils.navargs.CguFragmentNavigator
import com.melvonor.feature.cgu.utils.navargs.CguFragmentParameters
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl

/** The terms screen's arguments: by default without the login button. */
class CguConfigProvider(context: Context) : ConfigProviderAbstractImpl(context) {

    /**
     * Built once per provider and returned by navParameters on every read, unlike providers whose
     * getter rebuilds.
     */
    val baseNavParameters = CguFragmentParameters()

    override val navParameters: CguFragmentParameters get() = baseNavParameters

    override fun generateUri(): String = generateUri(navParameters)

    fun generateUri(params: CguFragmentParameters): String = CguFragmentNavigator.generateUri(params)
}
