package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.messaging.presentation.model.MessagingTabType
import com.melvonor.messaging.presentation.utils.navargs.MessagingFragmentNavigator
import com.melvonor.messaging.presentation.utils.navargs.MessagingFragmentParameters

/**
 * Builds the messaging screen's arguments: the unread and all-messages tabs, from the messaging API
 * that the dashboard's messaging badge reads too.
 */
class MessagingConfigProvider(context: Context) : ConfigProviderAbstractImpl(context) {

    /**
     * Tabs follow this list's order. The fragment hides the tab bar when only one tab is given.
     */
    override val navParameters: MessagingFragmentParameters
        get() = MessagingFragmentParameters(
            apiUrl = MESSAGING_API_URL,
            tabs = listOf(MessagingTabType.UNREAD, MessagingTabType.ALL)
        )

    override fun generateUri(): String = MessagingFragmentNavigator.generateUri(navParameters)

    companion object {
        // Ends with a slash, which Retrofit requires of a base URL.
        const val MESSAGING_API_URL = "https://portal.example/api/tenant/"
    }
}
