/*
 * Supplies AttendanceViewModel to the ViewModelProvider and builds its dependencies on each create
 * call. A new RepositoryProvider, made from the context, remote config and refresh-token
 * repository, gives the attendance repository, which is then wrapped in AttendanceUseCaseImpl.
 */
package com.melvonor.attendance.presentation.viewmodels.factories

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvonor.attendance.data.repositories.RepositoryProvider
import com.melvonor.attendance.domain.usecases.implementation.AttendanceUseCaseImpl
import com.melvonor.attendance.presentation.viewmodels.AttendanceViewModel
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject

class AttendanceViewModelFactory(private val context: Context,
                                 private val config: RemoteConfigObject,
                                 private val loginRefresh: RefreshTokenRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when the requested class is AttendanceViewModel or one of its supertypes, which is
        // why the unchecked cast to T holds.
        if (modelClass.isAssignableFrom(AttendanceViewModel::class.java)) {
            return AttendanceViewModel(
                AttendanceUseCaseImpl(
                    RepositoryProvider(
                        context, config, loginRefresh
                    ).attendanceRepository
                )
            ) as T
        }

        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
