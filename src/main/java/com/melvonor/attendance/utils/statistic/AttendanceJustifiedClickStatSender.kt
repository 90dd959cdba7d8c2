/*
 * Click stat sender keyed by clickOnAttendanceJustifiedKey, using the given key or its default.
 */
package com.melvonor.attendance.utils.statistic

import com.melvonor.core.statistics.StatSender

class AttendanceJustifiedClickStatSender(key: String? = null) :
    StatSender.ClickStatSender(AttendanceStatConst.clickOnAttendanceJustifiedKey(key))
