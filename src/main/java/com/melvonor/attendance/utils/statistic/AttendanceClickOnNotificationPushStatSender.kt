/*
 * Click stat sender for attendance notification pushes, using the given key or the push default.
 */
package com.melvonor.attendance.utils.statistic

import com.melvonor.core.statistics.StatSender

class AttendanceClickOnNotificationPushStatSender(key: String? = null) :
    StatSender.ClickStatSender(AttendanceStatConst.clickOnAttendanceNotificationPushKey(key))
