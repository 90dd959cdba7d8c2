package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.otherservices.utils.navargs.OtherServicesNavigator
import com.melvonor.otherservices.utils.navargs.OtherServicesParameters

/** Builds the other-services screen's arguments: the services tree, read with the login config. */
class OtherServicesConfigProvider(context: Context) : ConfigProviderAbstractImpl(context) {

    override val navParameters: OtherServicesParameters
        get() = OtherServicesParameters(
            remoteConfigObject = RemoteConfigObject(
                apiUrl = OTHER_SERVICES_API_URL,
                path = OTHER_SERVICES_PATH,
                maxStale = OTHER_SERVICES_MAX_STALE
            ),
            loginConfig = LoginConfigProvider(this).getLoginConfig()
        )

    override fun generateUri(): String = OtherServicesNavigator.generateUri(navParameters)

    companion object {
        const val OTHER_SERVICES_API_URL = "https://api.vendor.example/client/"
        const val OTHER_SERVICES_PATH = "otherservices"
        const val OTHER_SERVICES_MAX_STALE = 0
    }
}
