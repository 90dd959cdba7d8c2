/*
 * Click stat sender keyed by clickOnAttendanceNotificationKey, using the given key or its default.
 */
package com.melvonor.attendance.utils.statistic

import com.melvonor.core.statistics.StatSender

class AttendanceNotificationClickStatSender(key: String? = null) :
    StatSender.ClickStatSender(AttendanceStatConst.clickOnAttendanceNotificationKey(key))
