/*
 * Background job that loads the cached and the remote attendance lists through a use case and
 * compares them by uid. When an entry's justified flag changed, or a remote entry is missing from
 * the cache, it posts one notification-center entry. The use case and its repositories are built
 * lazily from WorkerParams decoded from the input data, so nothing is constructed until doWork
 * needs it. The change items are serialized to JSON once. That same string is stored by
 * NotificationCenterHelper and passed to AttendanceNotificationActivity through the PendingIntent.
 * After posting, a stat helper is initialized with the params' countlyId and a send-notification
 * stat is recorded.
 */
package com.melvonor.attendance.worker

import android.app.PendingIntent
import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.melvonor.attendance.R
import com.melvonor.attendance.domain.models.Attendance
import com.melvonor.attendance.domain.usecases.AttendanceWorkerUseCase
import com.melvonor.attendance.domain.usecases.implementation.AttendanceWorkerUseCaseImpl
import com.melvonor.attendance.presentation.AttendanceNotificationActivity
import com.melvonor.attendance.utils.statistic.AttendanceSendNotificationStatSender
import com.melvonor.core.extensions.empty
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.notification.presentation.model.NotificationContentUi
import com.melvonor.core.notificationcenter.domain.model.NotificationCenterType
import com.melvonor.core.notificationcenter.presentation.model.NotificationUpdateItem
import com.melvonor.core.notificationcenter.utils.helper.NotificationCenterHelper
import com.melvonor.core.statistics.StatHelper
import com.melvonor.core.statistics.StatHelperConfig
import com.melvonor.core.worker.BaseWorkerManager
import com.melvonor.core.worker.WorkerNotification
import com.melvonor.core.worker.WorkerType
import com.melvonor.login.data.dataremote.worker.WorkerParams
import com.melvonor.login.data.repository.RepositoryProvider
import com.squareup.moshi.Types

class AttendanceWorker(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters),
    WorkerNotification<Attendance> {

    val baseWorkerManager = BaseWorkerManager.flavoredWorkerManager(context)

    companion object {

        private const val TAG = "AttendanceWorker"
    }

    object Type : WorkerType

    /**
     * Decoded on first access. Both the use case construction and sendNotification read these
     * params.
     */
    private val params: WorkerParams by lazy {
        WorkerParams.fromData(workerParameters.inputData)
    }

    private val useCase: AttendanceWorkerUseCase by lazy {
        // The login refresh-token repository is built from loginConfig and passed into the
        // attendance RepositoryProvider. The fully qualified name separates that provider from the
        // imported login one of the same simple name.
        val loginRefreshTokenRepository = RepositoryProvider(
            context,
            params.loginConfig
        ).loginRefreshTokenRepository
        AttendanceWorkerUseCaseImpl(
            com.melvonor.attendance.data.repositories.RepositoryProvider(
                context,
                params.remoteConfig,
                loginRefreshTokenRepository
            ).attendanceRepository
        )
    }

    /**
     * Returns failure when isCguAccepted is false, when the remote result is null, or when any
     * exception is thrown. It returns success only after the comparison has run.
     */
    override fun doWork(): Result {
        return if (!baseWorkerManager.isCguAccepted()) {
            Result.failure()
        } else {
            try {
                // blockingGet blocks the worker's background thread. A null cache result becomes a
                // null cacheList, which leads to no notification.
                val attendanceListCache = useCase.cache.blockingGet()
                val attendanceListRemote = useCase.remote.blockingGet()
                // The last expression of run is Result.success(), so a non-null remote result
                // yields success and a null one falls through to the elvis failure.
                attendanceListRemote?.run {
                    notifyAttendanceChange(
                        attendanceList,
                        attendanceListCache?.attendanceList
                    )
                    Result.success()
                } ?: Result.failure()
            } catch (e: Exception) {
                // Every exception, including those from the blocking calls, is reported as
                // Result.failure, which WorkManager does not retry.
                e.printStackTrace()
                Result.failure()
            }
        }
    }

    /**
     *  Check if there are newly justified or newly added attendances
     */
    private fun notifyAttendanceChange(
        remoteList: List<Attendance>,
        cacheList: List<Attendance>? = null
    ) {
        val modifiedAttendances = mutableListOf<Attendance>()
        val addedAttendances = mutableListOf<Attendance>()
        // Check if remote is different from cache; an empty cache makes every remote entry added
        if (cacheList != null) {
            // For each remote entry, the labeled continue moves to the next remote entry as soon
            // as a uid match is found, so only unmatched entries reach the add. Example: cache
            // [uid1 justified=false] and remote [uid1 justified=true, uid2] give modified [uid1]
            // and added [uid2]. Entries present only in the cache are not reported.
            remoteLoop@ for (remoteEntry in remoteList) {
                for (cacheEntry in cacheList) {
                    if (remoteEntry.uid == cacheEntry.uid) {
                        if (remoteEntry.justified != cacheEntry.justified) {
                            modifiedAttendances.add(remoteEntry)
                        }
                        continue@remoteLoop
                    }
                }
                addedAttendances.add(remoteEntry)
            }
        }
        // With a null cacheList both lists stay empty, so nothing is sent.
        if (modifiedAttendances.isNotEmpty() || addedAttendances.isNotEmpty()) {
            sendNotification(modifiedAttendances, addedAttendances)
        }
    }

    /**
     *  Send the notification through Notification Center
     */
    private fun sendNotification(
        modifiedAttendances: List<Attendance>,
        addedAttendances: List<Attendance>
    ) {
        val notificationTitle =
            applicationContext.getString(R.string.attendance_update_title)
        val notificationDescription =
            applicationContext.getString(R.string.attendance_notification_content)
        // In the payload, UPDATED items come first and ADDED items follow, each group keeping the
        // remote list's order.
        val notificationData = modifiedAttendances.map {
            NotificationUpdateItem(
                NotificationUpdateItem.NotificationUpdateType.UPDATED,
                it
            )
        } + addedAttendances.map {
            NotificationUpdateItem(NotificationUpdateItem.NotificationUpdateType.ADDED, it)
        }
        val notificationDataAsString = serializeData(notificationData)
        val notificationContent = NotificationContentUi(
            NotificationCenterType.ATTENDANCE.ordinal,
            com.melvonor.core.R.drawable.ic_assignment_late,
            notificationTitle,
            notificationDescription,
            String.empty,
            PendingIntent.getActivity(
                applicationContext,
                NotificationCenterType.ATTENDANCE.ordinal,
                AttendanceNotificationActivity.getIntent(
                    applicationContext,
                    notificationDataAsString,
                    params.countlyId
                ),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            ),
            "com.melvonor.attendance",
            applicationContext.getString(R.string.attendance_label)
        )
        NotificationCenterHelper(applicationContext).sendNotification(
            notificationContent,
            NotificationCenterType.ATTENDANCE,
            notificationDataAsString
        )
        // Both the public and private app IDs return the same params value, and logging is off.
        val statHelperConfig = object : StatHelperConfig {
            override fun getPublicCountlyAppId(): String {
                return params.countlyId
            }

            override fun getPrivateCountlyAppId(): String {
                return params.countlyId
            }

            override fun getLoggingEnabled(): Boolean {
                return false
            }
        }
        // A new StatHelper is initialized on every sent notification, right before the send stat
        // is recorded.
        StatHelper(statHelperConfig).init(applicationContext)
        AttendanceSendNotificationStatSender().send()
    }

    /**
     * Parameterized types give Moshi the full generic type
     * List<NotificationUpdateItem<Attendance>>, which is erased at runtime. A null toJson result
     * becomes an empty string.
     */
    override fun serializeData(list: List<NotificationUpdateItem<Attendance>>): String {
        JsonHelper.moshi.adapter<List<NotificationUpdateItem<Attendance>>>(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(
                    NotificationUpdateItem::class.java,
                    Attendance::class.java
                )
            )
        ).lenient().toJson(list).run {
            return this ?: String.empty
        }
    }
}
