/*
 * Serializable attendance record whose fixed serialVersionUID keeps stored copies readable while
 * fields stay unchanged; duration defaults to 0.
 */
package com.melvonor.attendance.domain.models

import java.io.Serializable

data class Attendance(val uid: String, val title: String, val start: String, val end: String, val details: String, val justified: Boolean, val justification: String?, val duration: Int = 0): Serializable{
    companion object {
        private const val serialVersionUID = 1L
    }
}
