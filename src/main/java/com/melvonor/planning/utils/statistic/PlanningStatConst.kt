package com.melvonor.planning.utils.statistic

import com.melvonor.core.extensions.takeIfNotNullOrBlank
import com.melvonor.core.statistics.StatSender

/**
 * Each key is the caller's unless it is null or blank, then the default.
 */
object PlanningStatConst {
    private fun String?.or(default: String) = takeIfNotNullOrBlank() ?: default

    fun clickOnTopButtonKey(key: String? = null) = key.or("private_planning_menu")
    fun clickOnCalendarKey(key: String? = null) = key.or("private_planning_calendar")
    fun clickOnListKey(key: String? = null) = key.or("private_planning_list")
    fun clickOnDayChangeKey(key: String? = null) = key.or("private_planning_day_change")
    fun clickOnDetailKey(key: String? = null) = key.or("private_planning_detail")
    fun clickOnDashboardKey(key: String? = null) = key.or("private_dashboard_planning")
    fun clickOnNotificationKey(key: String? = null) = key.or("private_notification_planning")
    fun clickOnEdusignNotificationKey(key: String? = null) = key.or("private_notification_edusign_push")
}

class PlanningClickNavigationTopButtonStatSender(key: String? = null) :
    StatSender.ClickStatSender(PlanningStatConst.clickOnTopButtonKey(key))

class PlanningClickNavigationCalendarStatSender(key: String? = null) :
    StatSender.ClickStatSender(PlanningStatConst.clickOnCalendarKey(key))

class PlanningClickNavigationListStatSender(key: String? = null) :
    StatSender.ClickStatSender(PlanningStatConst.clickOnListKey(key))

class PlanningClickDayChangeStatSender(key: String? = null) :
    StatSender.ClickStatSender(PlanningStatConst.clickOnDayChangeKey(key))

class PlanningClickDetailStatSender(key: String? = null) :
    StatSender.ClickStatSender(PlanningStatConst.clickOnDetailKey(key))

class PlanningDashboardClickStatSender(key: String? = null) :
    StatSender.ClickStatSender(PlanningStatConst.clickOnDashboardKey(key))

class PlanningNotificationClickStatSender(key: String? = null) :
    StatSender.ClickStatSender(PlanningStatConst.clickOnNotificationKey(key))

class PlanningEdusignClickOnNotificationClickStatSender(key: String? = null) :
    StatSender.ClickStatSender(PlanningStatConst.clickOnEdusignNotificationKey(key))
