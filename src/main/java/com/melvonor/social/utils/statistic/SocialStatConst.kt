package com.melvonor.social.utils.statistic

import com.melvonor.core.extensions.takeIfNotNullOrBlank

/** Returns the caller's key unless it is null or blank, then a fixed default. */
object SocialStatConst {
    /**
     * Example: "share" stays "share"; null or "  " gives "social_facebook_link".
     */
    fun clickOnFacebookLinkKey(key: String? = null): String =
        key.takeIfNotNullOrBlank() ?: "social_facebook_link"
}
