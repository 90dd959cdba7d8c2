/*
 * Click stat sender keyed by clickOnAttendanceDashboardKey, using the given key or its default.
 */
package com.melvonor.attendance.utils.statistic

import com.melvonor.core.statistics.StatSender

class AttendanceDashboardClickStatSender(key: String? = null) :
    StatSender.ClickStatSender(AttendanceStatConst.clickOnAttendanceDashboardKey(key))
