/*
 * Converts domain attendance entries into the notification item form that
 * AttendanceNotificationAdapter binds, either one entry at a time or as a whole list.
 */
package com.melvonor.attendance.presentation.mappers

import com.melvonor.attendance.domain.models.Attendance
import com.melvonor.attendance.presentation.models.AttendanceNotificationItemUi

object AttendanceNotificationItemUiMapper {

    /**
     * Keeps list order and size; an empty list yields an empty list.
     */
    fun mapListDomainToUi(list: List<Attendance>): List<AttendanceNotificationItemUi.AttendanceItemUi> {
        return list.map {
            mapItemDomainToUi(it)
        }
    }

    /**
     * Plain field-for-field copy; start and end are only formatted later, in the adapter.
     */
    fun mapItemDomainToUi(item: Attendance): AttendanceNotificationItemUi.AttendanceItemUi = with(item) {
        AttendanceNotificationItemUi.AttendanceItemUi(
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
