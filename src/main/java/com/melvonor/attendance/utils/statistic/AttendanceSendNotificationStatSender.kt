/*
 * A display stat sender, not a click sender, keyed by sendAttendanceNotificationKey with its
 * default.
 */
package com.melvonor.attendance.utils.statistic

import com.melvonor.core.statistics.StatSender

class AttendanceSendNotificationStatSender(key: String? = null) :
    StatSender.DisplayStatSender(AttendanceStatConst.sendAttendanceNotificationKey(key))
