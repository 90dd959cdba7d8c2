package com.melvonor.messaging.presentation.utils.navargs

import android.net.Uri
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.presentation.NavigationParameters
import com.melvonor.messaging.presentation.model.MessagingTabType
import kotlinx.parcelize.Parcelize

/**
 * [apiUrl] is the messaging API's base URL (the messages are under `messages`), [tabs] the tabs
 * shown in order, [isDashboard] true when the screen is a tab of the dashboard.
 */
@Parcelize
data class MessagingFragmentParameters(
    val apiUrl: String,
    val tabs: List<MessagingTabType>,
    val isDashboard: Boolean = false
) : NavigationParameters() {

    /**
     * Tabs go out by constant name, and Uri.encode lets the JSON, with its URL, sit in one route
     * segment.
     */
    override fun convertToUri(): String =
        Uri.encode(JsonHelper.moshi.adapter(MessagingFragmentParameters::class.java).lenient().toJson(this))
}
