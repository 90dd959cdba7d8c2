/*
 * Wraps another AttendanceRemoteService and forwards each getAttendance call unchanged, adding no
 * mapping, caching or error handling.
 */
package com.melvonor.attendance.data.dataremote.services.implementations

import com.melvonor.attendance.data.dataremote.models.AttendanceListRemote
import com.melvonor.attendance.data.dataremote.services.AttendanceRemoteService

import io.reactivex.Single

class AttendanceRemoteServiceImpl (private val remoteService: AttendanceRemoteService): AttendanceRemoteService {

    /**
     * Path and headers reach the wrapped service exactly as given, and its errors come back
     * through the same Single.
     */
    override fun getAttendance(path: String, headers: Map<String, String>): Single<AttendanceListRemote> = remoteService.getAttendance(path, headers)
}
