/*
 * Day-change click statistic, keyed by the caller or PlanningStatConst's default.
 */
package com.melvonor.planning.utils.statistic

import com.melvonor.core.statistics.StatSender

class PlanningClickDayChangeStatSender(key: String? = null) :
    StatSender.ClickStatSender(PlanningStatConst.clickOnDayChangeKey(key))
