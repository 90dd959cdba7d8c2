package com.melvonor.core.navigation

import android.net.Uri

/**
 * Route of a notification screen: its argument is the notification's data as a plain string.
 */
abstract class FeatureNotificationNavigator {
    abstract val argName: String
    abstract val baseRoute: String

    /**
     * Example: baseRoute "n" and argName "data" give "n/{data}".
     */
    val urlWithArgName: String
        get() = "$baseRoute/{$argName}"

    /** Encoded, so that JSON data stays one path segment. */
    fun generateUri(data: String): String = "$baseRoute/${Uri.encode(data)}"
}
