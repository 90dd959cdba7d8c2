/*
 * Turns a domain attendance list into its UI form, keeping the timestamp and converting each entry
 * with mapAttendanceToUi.
 */
package com.melvonor.attendance.presentation.mappers

import com.melvonor.attendance.domain.models.Attendance
import com.melvonor.attendance.domain.models.AttendanceList
import com.melvonor.attendance.presentation.models.AttendanceListUi
import com.melvonor.attendance.presentation.models.AttendanceUi
import com.melvonor.core.presentation.mappers.DomainMapper

/**
 * Intermediate mapper between DomainModel and UiModel
 */
internal object AttendanceDomainMapper : DomainMapper<AttendanceList, AttendanceListUi> {
    /**
     * Keeps the entries in their domain order; an empty domain list gives an empty UI list.
     */
    override fun mapToUi(data: AttendanceList): AttendanceListUi {
        return AttendanceListUi(
            data.timestamp,
            data.attendanceList.map {
                mapAttendanceToUi(
                    it
                )
            }
        )
    }

    /**
     * Copies every field by name with no conversion, so a field added to Attendance or
     * AttendanceUi must be added here as well.
     */
    fun mapAttendanceToUi(attendance: Attendance) = with(attendance) {
        AttendanceUi(
            uid = uid,
            title = title,
            start = start,
            end = end,
            details = details,
            justified = justified,
            justification = justification,
            duration = duration
        )
    }
}
