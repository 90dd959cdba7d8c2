/*
 * Contract for a local store of attendance identifiers, each paired with a flag that is true once
 * viewed.
 */
package com.melvonor.attendance.data.datalocal.services

import kotlinx.coroutines.flow.Flow

interface AttendanceLocalService {
    fun setViewedAttendances(attendances: List<String>)
    fun addAttendances(attendances: List<String>)
    fun getAttendances(): Flow<List<Pair<String, Boolean>>>
    fun removeAttendances(attendances: List<String>)
}
