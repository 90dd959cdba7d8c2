/*
 * Supplies the attendance types to show as tabs.
 */
package com.melvonor.attendance.presentation

import com.melvonor.attendance.presentation.models.AttendanceType

interface AttendanceConfigInterface {
    fun tabsAttendance(): List<AttendanceType>
}
