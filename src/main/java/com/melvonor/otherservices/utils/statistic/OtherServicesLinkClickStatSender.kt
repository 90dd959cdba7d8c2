package com.melvonor.otherservices.utils.statistic

import com.melvonor.core.statistics.StatSender

/**
 * Sent on web and other links; a blank key falls back to the default.
 */
class OtherServicesLinkClickStatSender(key: String? = null) :
    StatSender.ClickStatSender(OtherServicesStatConst.clickOnOtherServicesLinkKey(key))
