package com.melvonor.attendance.presentation.models

import androidx.annotation.Keep

/**
 * Attendance list Ui state
 */
@Keep
data class AttendanceListUi(
    val timestamp: String,
    val attendanceList: List<AttendanceUi>,
)
