/*
 * Screen state with the attendance list and an optional error pair.
 */
package com.melvonor.attendance.presentation.models

data class AttendanceUiState(
    val attendances: List<AttendanceUi> = emptyList(),
    val error: Pair<Int, String>? = null
)
