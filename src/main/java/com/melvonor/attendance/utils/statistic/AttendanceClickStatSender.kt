/*
 * Click stat sender whose key comes from AttendanceStatConst.clickOnAttendanceKey.
 */
package com.melvonor.attendance.utils.statistic

import com.melvonor.core.statistics.StatSender

class AttendanceClickStatSender(key: String? = null) :
    StatSender.ClickStatSender(AttendanceStatConst.clickOnAttendanceKey(key))
