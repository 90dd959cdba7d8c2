/*
 * One remote attendance entry. justification may be null, and duration is 0 when not given.
 */
package com.melvonor.attendance.data.dataremote.models

data class AttendanceRemote(
    val uid: String,
    val title: String,
    val start: String,
    val end: String,
    val details: String,
    val justified: Boolean,
    val justification: String?,
    val duration: Int = 0)
