/*
 * Thin delegate over AttendanceRepository: remote maps to attendance, cache maps to
 * attendanceCache, and viewed marking and viewState pass straight through. The getters hold no
 * backing fields, so each read asks the repository again and returns whatever Single or LiveData
 * it gives at that moment.
 */
package com.melvonor.attendance.domain.usecases.implementation

import androidx.lifecycle.LiveData
import com.melvonor.attendance.domain.boundaries.AttendanceRepository
import com.melvonor.attendance.domain.models.AttendanceList
import com.melvonor.attendance.domain.usecases.AttendanceUseCase
import io.reactivex.Single

class AttendanceUseCaseImpl(
    private val attendanceRepository: AttendanceRepository) : AttendanceUseCase {
    override val remote: Single<AttendanceList>
        get() = attendanceRepository.attendance

    override val cache: Single<AttendanceList>
        get() = attendanceRepository.attendanceCache

    override val viewState: LiveData<List<Pair<String, Boolean>>>
        get() = attendanceRepository.viewState

    override fun setViewed(list: List<String>) {
        attendanceRepository.setViewed(list)
    }
}
