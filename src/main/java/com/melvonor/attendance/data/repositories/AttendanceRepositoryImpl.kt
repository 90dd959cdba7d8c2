/*
 * Serves attendance data from two remote clients and a local store. attendanceCache sends the
 * request through the caching client and hands the result to BaseRepositoryResponseHandler.
 * attendance fetches through the plain client and maps the response to the domain type. When that
 * fetch succeeds, attendance starts a background coroutine that brings the local store's uid list
 * in line with the unjustified items. viewState observes the same local store as LiveData, and
 * setViewed forwards uids to it.
 */
package com.melvonor.attendance.data.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.melvonor.attendance.data.datalocal.services.AttendanceLocalService
import com.melvonor.attendance.data.dataremote.mappers.AttendanceRemoteMapper
import com.melvonor.attendance.data.dataremote.services.AttendanceRemoteService
import com.melvonor.attendance.domain.boundaries.AttendanceRepository
import com.melvonor.attendance.domain.models.AttendanceList
import com.melvonor.core.data.BaseRepositoryResponseHandler
import com.melvonor.core.data.RemoteConfigObject
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * remoteService and cacheService have the same type, so only the argument order in
 * RepositoryProvider decides which client is the caching one.
 */
class AttendanceRepositoryImpl(
    private val remoteService: AttendanceRemoteService,
    private val cacheService: AttendanceRemoteService,
    private val localService: AttendanceLocalService,
    private val config: RemoteConfigObject
) : AttendanceRepository {

    /**
     * Each read builds a new Single, and AttendanceRemoteMapper is passed to the handler instead
     * of being applied here.
     */
    override val attendanceCache: Single<AttendanceList> get() {
        return BaseRepositoryResponseHandler.handleResult(
            remoteService = cacheService.getAttendance(
                path = config.path,
                headers = config.headers
            ),
            baseMapper = AttendanceRemoteMapper
        )
    }

    /**
     * Each read builds a new Single. The local sync is only a side effect on success, so it does
     * not delay or change the emitted list.
     */
    override val attendance: Single<AttendanceList> get() {
        return remoteService.getAttendance(
            path = config.path,
            headers = config.headers
        ).map(AttendanceRemoteMapper::mapToDomain).doOnSuccess { attendanceList ->
            CoroutineScope(Dispatchers.IO).launch {
                // For example, items a (justified), b and c give [b, c].
                val itemsNotJustified =
                    attendanceList.attendanceList.filter { !it.justified }.map { it.uid }

                // Syncs the stored uids with the unjustified ones once, then stops collecting
                localService.getAttendances().collectLatest { attendances ->

                    val itemsToRemove = attendances
                        .filter { !itemsNotJustified.contains(it.first) }.map { it.first }
                    // Stored pairs whose uid is no longer unjustified are removed, so stored [a,
                    // b] against [b, c] removes a.
                    if (itemsToRemove.isNotEmpty()) {
                        localService.removeAttendances(itemsToRemove)
                    }

                    // Unjustified uids that are not stored yet are added, so c is added while b
                    // keeps its existing stored pair.
                    val itemsToAdd = itemsNotJustified
                        .filter { !attendances.map { it.first }.contains(it) }
                    if (itemsToAdd.isNotEmpty()) {
                        localService.addAttendances(itemsToAdd)
                    }
                    coroutineContext.job.cancel()
                }
            }
        }
    }

    /**
     * Each read converts the local store's flow into a new LiveData.
     */
    override val viewState: LiveData<List<Pair<String, Boolean>>> get() {
        return localService.getAttendances().asLiveData()
    }

    override fun setViewed(list: List<String>) {
        localService.setViewedAttendances(list)
    }
}
