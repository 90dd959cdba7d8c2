package com.melvonor.otherservices.utils.statistic

import com.melvonor.core.extensions.takeIfNotNullOrBlank

/** Returns the caller's key unless it is null or blank, then a fixed default. */
object OtherServicesStatConst {
    /**
     * "  " counts as missing and also gives the default.
     */
    fun clickOnOtherServicesLinkKey(key: String? = null): String =
        key.takeIfNotNullOrBlank() ?: "other_services_link"
}
