package com.melvonor.core.statistics

import android.content.Context
import com.melvonor.core.extensions.requireBaseSessionManager
import ly.count.android.sdk.Countly
import ly.count.android.sdk.CountlyConfig

/**
 * Starts Countly with the app of the current user (private when signed in, else public). The
 * Countly server is a setting: the system property [SERVER_PROPERTY]; without it statistics stay
 * off and [StatSender.send] does nothing.
 */
class StatHelper(private val config: StatHelperConfig) {

    fun init(context: Context) {
        // A blank value counts as unset, and statistics then stay off.
        val server = System.getProperty(SERVER_PROPERTY)?.takeIf { it.isNotBlank() } ?: return
        val countly = Countly.sharedInstance()
        // Later calls return here, so the app id chosen at the first init stays, even after a
        // sign-in or a sign-out.
        if (countly.isInitialized) return
        val appId = if (context.requireBaseSessionManager().isLogged()) config.getPrivateCountlyAppId()
        else config.getPublicCountlyAppId()
        countly.init(
            CountlyConfig(context.applicationContext, appId, server)
                .setLoggingEnabled(config.getLoggingEnabled())
        )
    }

    companion object {
        const val SERVER_PROPERTY = "melvonor.statistics.server"
    }
}
