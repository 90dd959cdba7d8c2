/*
 * Top menu button click statistic, keyed by the caller or PlanningStatConst's default.
 */
package com.melvonor.planning.utils.statistic

import com.melvonor.core.statistics.StatSender

class PlanningClickNavigationTopButtonStatSender(key: String? = null) :
    StatSender.ClickStatSender(PlanningStatConst.clickOnTopButtonKey(key))
