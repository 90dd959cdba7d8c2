/*
 * Converts a remote attendance response into domain models. mapToDomain keeps the timestamp and
 * sends each entry of the response list through mapAttendanceToDomain, which copies every field
 * one to one. The response's state field is not carried into the domain list.
 */
package com.melvonor.attendance.data.dataremote.mappers

import com.melvonor.attendance.data.dataremote.models.AttendanceListRemote
import com.melvonor.attendance.data.dataremote.models.AttendanceRemote
import com.melvonor.attendance.domain.models.Attendance
import com.melvonor.attendance.domain.models.AttendanceList
import com.melvonor.core.data.dataremote.mapper.RemoteMapper

object AttendanceRemoteMapper : RemoteMapper<AttendanceListRemote, AttendanceList> {

    /**
     * Entry order is kept, and an empty response list gives an empty attendanceList.
     */
    override fun mapToDomain(dataRemote: AttendanceListRemote): AttendanceList {
        return AttendanceList(
            timestamp = dataRemote.timestamp,
            attendanceList = dataRemote.response.map { mapAttendanceToDomain(it) }
        )
    }

    fun mapAttendanceToDomain(attendanceRemote: AttendanceRemote): Attendance {
        return Attendance(
            uid = attendanceRemote.uid,
            title = attendanceRemote.title,
            start = attendanceRemote.start,
            end = attendanceRemote.end,
            details = attendanceRemote.details,
            justified = attendanceRemote.justified,
            justification = attendanceRemote.justification,
            duration = attendanceRemote.duration
        )
    }
}
