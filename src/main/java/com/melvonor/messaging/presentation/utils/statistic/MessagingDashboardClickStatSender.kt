package com.melvonor.messaging.presentation.utils.statistic

import com.melvonor.core.statistics.StatSender

/** A tap on the dashboard's messaging tab; a blank or missing key falls back to the default. */
class MessagingDashboardClickStatSender(key: String? = null) :
    StatSender.ClickStatSender(MessagingStatConst.clickOnMessagingDashboardKey(key))
