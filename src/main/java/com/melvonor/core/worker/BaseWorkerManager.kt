package com.melvonor.core.worker

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.melvonor.core.presentation.BaseApplication
import com.melvonor.core.utils.sharedpreference.CguSharedPreferencesUtils
import com.melvonor.feature.cgu.R
import com.melvonor.login.data.dataremote.worker.WorkerParams
import java.util.concurrent.TimeUnit

/**
 * The app's background workers; [flavoredWorkerManager] gives the one of this build.
 */
open class BaseWorkerManager(protected val context: Context) {

    /**
     * The periodic workers of a signed-in user by type: the worker class and its parameters, read
     * each time it is enqueued. The app's manager names them.
     */
    protected open val privateWorkers: Map<WorkerType, Pair<Class<out ListenableWorker>, () -> WorkerParams>> = emptyMap()

    /**
     * True once the user accepted the current version of the terms (CGU), as the private
     * activity checks it; workers fetch nothing before.
     */
    fun isCguAccepted(): Boolean =
        CguSharedPreferencesUtils(context).getCguVersionCode().toString() == context.getString(R.string.cgu_version)

    /**
     * Enqueues the signed-in user's periodic workers ([isPrivate]), keeping those already
     * scheduled; for a visitor it cancels them, since they need a sign-in.
     */
    fun startAllWorker(isPrivate: Boolean = false) {
        // Only types listed in privateWorkers are touched; with the default empty map this does
        // nothing.
        privateWorkers.keys.forEach { type ->
            if (isPrivate) enqueue(type, ExistingPeriodicWorkPolicy.KEEP)
            else WorkManager.getInstance(context).cancelUniqueWork(workName(type))
        }
    }

    /** Gives the worker of [type] its current parameters, keeping its schedule. */
    fun updateWorker(type: WorkerType) = enqueue(type, ExistingPeriodicWorkPolicy.UPDATE)

    /**
     * Deletes the app's notification channels: each notification recreates its own channel, so
     * channels no longer used (or renamed) do not stay in the system settings.
     */
    fun cleanNotificationChannels() {
        with(NotificationManagerCompat.from(context)) {
            // Deletes every channel of the app, not only those of workers.
            notificationChannels.forEach { deleteNotificationChannel(it.id) }
        }
    }

    private fun enqueue(type: WorkerType, policy: ExistingPeriodicWorkPolicy) {
        // A type with no registered worker is skipped.
        val (workerClass, params) = privateWorkers[type] ?: return
        // Runs hourly and only while a network is connected. The params are read at this point, so
        // later changes need updateWorker.
        val request = PeriodicWorkRequest.Builder(workerClass, REPEAT_INTERVAL_HOURS, TimeUnit.HOURS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInputData(params().toData())
            .build()
        // One unique work per type: the policy decides whether an already scheduled worker is kept
        // (KEEP) or takes the new request (UPDATE).
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(workName(type), policy, request)
    }

    /**
     * The unique name is the class name of the type, so types of one class share a name and a
     * single unique work.
     */
    private fun workName(type: WorkerType) = type::class.java.name

    companion object {
        /**
         * Above WorkManager's 15-minute minimum for periodic work.
         */
        private const val REPEAT_INTERVAL_HOURS = 1L

        /** The app's worker manager, which knows the workers of this build. */
        fun flavoredWorkerManager(context: Context): BaseWorkerManager =
            (context.applicationContext as BaseApplication).workerManager
    }
}
