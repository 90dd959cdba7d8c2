/*
 * Builds a click statistic for the Facebook link, keyed by the caller's key or the default key.
 */
package com.melvonor.social.utils.statistic

import com.melvonor.core.statistics.StatSender

class SocialFacebookLinkClickStatSender(key: String? = null) :
    StatSender.ClickStatSender(SocialStatConst.clickOnFacebookLinkKey(key))
