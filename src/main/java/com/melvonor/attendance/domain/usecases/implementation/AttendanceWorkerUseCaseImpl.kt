/*
 * Delegates remote and cache just as the main attendance use case does, but has no viewed state;
 * each getter reads the repository property again on every access.
 */
package com.melvonor.attendance.domain.usecases.implementation

import com.melvonor.attendance.domain.boundaries.AttendanceRepository
import com.melvonor.attendance.domain.models.AttendanceList
import com.melvonor.attendance.domain.usecases.AttendanceWorkerUseCase
import io.reactivex.Single

class AttendanceWorkerUseCaseImpl(
    private val repository: AttendanceRepository) : AttendanceWorkerUseCase {
    override val remote: Single<AttendanceList>
        get() = repository.attendance

    override val cache: Single<AttendanceList>
        get() = repository.attendanceCache
}
