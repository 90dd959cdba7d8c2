/*
 * Data source contract: remote and cached attendance lists as Singles, marking strings viewed, and
 * LiveData of string-to-boolean viewed pairs.
 */
package com.melvonor.attendance.domain.boundaries

import androidx.lifecycle.LiveData
import com.melvonor.attendance.domain.models.AttendanceList
import io.reactivex.Single

interface AttendanceRepository {
    val attendance: Single<AttendanceList>
    val attendanceCache: Single<AttendanceList>
    fun setViewed(list: List<String>)
    val viewState: LiveData<List<Pair<String, Boolean>>>
}
