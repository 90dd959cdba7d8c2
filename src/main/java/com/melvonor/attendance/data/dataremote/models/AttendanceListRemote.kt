/*
 * Response envelope holding a state, a timestamp and the attendance entries.
 */
package com.melvonor.attendance.data.dataremote.models

data class AttendanceListRemote(val state: String, val timestamp: String, val response: List<AttendanceRemote>)
