/*
 * Groups a list of attendance records with one timestamp string.
 */
package com.melvonor.attendance.domain.models

data class AttendanceList(val timestamp: String, val attendanceList: List<Attendance>)
