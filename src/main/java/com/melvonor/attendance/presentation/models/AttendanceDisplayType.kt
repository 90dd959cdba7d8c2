/*
 * Row kinds for the attendance list; valueFromOrdinal returns null for an out-of-range ordinal
 * such as 2.
 */
package com.melvonor.attendance.presentation.models

enum class AttendanceDisplayType {
    HEADER,
    DATA;

    companion object {
        fun valueFromOrdinal(ordinal: Int) = AttendanceDisplayType.entries.getOrNull(ordinal)
    }
}
