/*
 * Use case for the worker: only BaseUseCase over attendance lists, with no viewed state.
 */
package com.melvonor.attendance.domain.usecases

import com.melvonor.attendance.domain.models.AttendanceList
import com.melvonor.core.domain.usecase.BaseUseCase

interface AttendanceWorkerUseCase : BaseUseCase<AttendanceList>
