/*
 * Use-case contract over attendance lists that adds the repository's viewed-marking call and its
 * LiveData of viewed flags.
 */
package com.melvonor.attendance.domain.usecases

import androidx.lifecycle.LiveData
import com.melvonor.attendance.domain.models.AttendanceList
import com.melvonor.core.domain.usecase.BaseUseCase

interface AttendanceUseCase: BaseUseCase<AttendanceList> {
    fun setViewed(list: List<String>)
    val viewState: LiveData<List<Pair<String, Boolean>>>
}
