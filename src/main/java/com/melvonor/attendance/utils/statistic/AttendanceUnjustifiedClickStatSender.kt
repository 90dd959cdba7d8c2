/*
 * Click stat sender keyed by clickOnAttendanceUnjustifiedKey, using the given key or its default.
 */
package com.melvonor.attendance.utils.statistic

import com.melvonor.core.statistics.StatSender

class AttendanceUnjustifiedClickStatSender(key: String? = null) :
    StatSender.ClickStatSender(AttendanceStatConst.clickOnAttendanceUnjustifiedKey(key))
