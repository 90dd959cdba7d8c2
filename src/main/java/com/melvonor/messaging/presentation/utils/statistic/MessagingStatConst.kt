package com.melvonor.messaging.presentation.utils.statistic

import com.melvonor.core.extensions.takeIfNotNullOrBlank

/** Each function returns the caller's key unless it is null or blank, then a fixed default. */
object MessagingStatConst {
    /**
     * Blank counts as missing: "  " also gives the default.
     */
    fun clickOnMessagingDashboardKey(key: String? = null): String =
        key.takeIfNotNullOrBlank() ?: "private_dashboard_messaging"
}
