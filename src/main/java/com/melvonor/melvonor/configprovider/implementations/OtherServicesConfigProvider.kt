/*
 * Supplies the other-services screen's arguments and its route URI. The services tree and the
 * sign-in settings go in along with a map from localized labels to route URIs. Each URI comes from
 * another provider's or navigator's generateUri, so reading navParameters also builds those
 * providers and their own parameters. The attendance entry is added only when signedIn is true,
 * and signedIn defaults to false.
 */
package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import com.melvonor.core.R
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.otherservices.utils.navargs.OtherServicesNavigator
import com.melvonor.otherservices.utils.navargs.OtherServicesParameters
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.defaultQuickAccessDirectoryParameters
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.navigator.QuickAccessDirectoryFragmentNavigator

/**
 * Builds the other-services screen's arguments: the services tree, read with the login config, after
 * the app's own screens that both graphs hold, and the attendance when [signedIn].
 */
class OtherServicesConfigProvider(context: Context, private val signedIn: Boolean = false) : ConfigProviderAbstractImpl(context) {

    /**
     * mapOf keeps insertion order and + appends the right-hand entries, so attendance is the last
     * entry when it is present. If a label appeared twice, the right-hand value would replace the
     * earlier one.
     */
    override val navParameters: OtherServicesParameters
        get() = OtherServicesParameters(
            remoteConfigObject = RemoteConfigObject(
                apiUrl = OTHER_SERVICES_API_URL,
                path = OTHER_SERVICES_PATH,
                maxStale = OTHER_SERVICES_MAX_STALE
            ),
            loginConfig = LoginConfigProvider(this).getLoginConfig(),
            screens = mapOf(
                getString(R.string.messaging_label) to MessagingConfigProvider(this).generateUri(),
                getString(R.string.directory_label) to
                    QuickAccessDirectoryFragmentNavigator.generateUri(defaultQuickAccessDirectoryParameters),
                getString(R.string.social_label) to SocialConfigProvider(this).generateUri(),
                getString(R.string.webview_label) to WebViewsConfigProvider(this).generateUri(),
                getString(R.string.settings_label) to SettingsConfigProvider(this).generateUri()
            ) + if (signedIn) {
                // The attendance label is read from the attendance module's R, not from the core R
                // imported above.
                mapOf(getString(com.melvonor.attendance.R.string.attendance_label) to AttendanceConfigProvider(this).generateUri())
            } else {
                emptyMap()
            }
        )

    override fun generateUri(): String = OtherServicesNavigator.generateUri(navParameters)

    companion object {
        const val OTHER_SERVICES_API_URL = "https://api.vendor.example/client/"
        const val OTHER_SERVICES_PATH = "otherservices"
        // This is zero, the same maxStale the knowledge base provider uses.
        const val OTHER_SERVICES_MAX_STALE = 0
    }
}
