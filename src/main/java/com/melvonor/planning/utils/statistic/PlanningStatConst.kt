/*
 * Supplies the planning stat senders' keys, all through one shared fallback so an unset override
 * still reports under a fixed name.
 */
package com.melvonor.planning.utils.statistic

import com.melvonor.core.extensions.takeIfNotNullOrBlank

/**
 * Each key is the caller's unless it is null or blank, then the default.
 */
object PlanningStatConst {
    /**
     * A whitespace-only key such as "  " counts as unset and yields the default.
     */
    private fun String?.or(default: String) = takeIfNotNullOrBlank() ?: default

    fun clickOnTopButtonKey(key: String? = null) = key.or("private_planning_menu")
    fun clickOnCalendarKey(key: String? = null) = key.or("private_planning_calendar")
    fun clickOnListKey(key: String? = null) = key.or("private_planning_list")
    fun clickOnDayChangeKey(key: String? = null) = key.or("private_planning_day_change")
    fun clickOnDetailKey(key: String? = null) = key.or("private_planning_detail")
    /**
     * Unlike the others, this default puts dashboard before planning.
     */
    fun clickOnDashboardKey(key: String? = null) = key.or("private_dashboard_planning")
    fun clickOnNotificationKey(key: String? = null) = key.or("private_notification_planning")
    fun clickOnEdusignNotificationKey(key: String? = null) = key.or("private_notification_edusign_push")
}
