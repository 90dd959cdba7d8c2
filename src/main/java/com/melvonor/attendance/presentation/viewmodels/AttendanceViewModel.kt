/*
 * Holds the attendance screen state: a StateFlow of AttendanceUiState filled first from the use
 * case's cache and then from its remote source, plus a LiveData of keys not yet viewed. When the
 * dispatcher allows the call for the given config, getData subscribes to the cache on an IO
 * thread. On success or failure, it then calls getRemote, whose result or error is applied on the
 * main thread. The two Disposable fields track the latest loads and are disposed in onCleared.
 */
package com.melvonor.attendance.presentation.viewmodels

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.melvonor.attendance.domain.usecases.AttendanceUseCase
import com.melvonor.attendance.presentation.mappers.AttendanceDomainMapper
import com.melvonor.attendance.presentation.models.AttendanceUiState
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.extensions.canCall
import com.melvonor.core.extensions.requireBaseDispatcher
import com.melvonor.core.presentation.viewmodels.onError

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class AttendanceViewModel(
    private val useCase: AttendanceUseCase
) : ViewModel() {

    private var cacheDisposable: Disposable? = null
    private var remoteDisposable: Disposable? = null

    /**
     * Keeps the keys whose viewed flag is false: [(a, true), (b, false)] gives [b].
     */
    val badgeCountAttendance: LiveData<List<String>> =
        useCase.viewState.map {
            it.mapNotNull { (key, isViewed) ->
                if (isViewed) null
                else key
            }
        }

    private val _uiState = MutableStateFlow(AttendanceUiState())
    val uiState: StateFlow<AttendanceUiState> = _uiState

    fun getData(
        context: Context,
        config: RemoteConfigObject
    ) {
        // When canCall is false, nothing loads and uiState keeps its current value.
        context.requireBaseDispatcher().canCall(config).also { canCall ->
            if (canCall) {
                // Show cached data first, then refresh from remote either way; a load still running
                // from an earlier call is stopped.
                cacheDisposable?.dispose()
                cacheDisposable = useCase.cache
                    .map { AttendanceDomainMapper.mapToUi(it) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ ui ->
                        _uiState.update {
                            // Cached data leaves the error field unchanged.
                            _uiState.value.copy(attendances = ui.attendanceList)
                        }
                        getRemote()
                    }, {
                        // A cache failure is ignored, and the remote load runs anyway.
                        getRemote()
                    })
            }
        }
    }

    private fun getRemote() {
        // The previous load is stopped, so onCleared's dispose of the latest one stops them all.
        remoteDisposable?.dispose()
        remoteDisposable = useCase.remote
            .map { AttendanceDomainMapper.mapToUi(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ui ->
                _uiState.update {
                    // A success clears the error of an earlier failed load.
                    _uiState.value.copy(attendances = ui.attendanceList, error = null)
                }
            }, { e ->
                _uiState.update {
                    // A failure keeps the attendances already shown and only sets error.
                    _uiState.value.copy(error = e.onError())
                }
            })
    }

    override fun onCleared() {
        cacheDisposable?.dispose()
        remoteDisposable?.dispose()
        super.onCleared()
    }

    fun setViewed() {
        // Marks the uids of the attendances currently in uiState, which are whatever the last
        // cache or remote load delivered.
        useCase.setViewed(uiState.value.attendances.map { it.uid })
    }
}
