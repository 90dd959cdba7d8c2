package com.melvonor.planning.presentation.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.melvonor.core.worker.BaseWorkerManager
import com.melvonor.core.worker.WorkerType
import com.melvonor.login.data.dataremote.worker.WorkerParams
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.planning.domain.usecases.implementation.PlanningUseCaseImpl

/**
 * Checks the planning in the background: the cached answer against the remote one, changes told by
 * [PlanningWorkerUtils].
 */
class PlanningWorker(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    object Type : WorkerType

    /**
     * Lazy so inputData is read only once doWork runs.
     */
    private val params by lazy { WorkerParams.fromData(inputData) }

    private val useCase by lazy {
        PlanningUseCaseImpl(
            com.melvonor.planning.data.repositories.RepositoryProvider(
                applicationContext,
                params.remoteConfig,
                RepositoryProvider(applicationContext, params.loginConfig).loginRefreshTokenRepository
            ).planningRepository
        )
    }

    /**
     * Fails without contacting the server while the CGU is not accepted. As on screen, changes are
     * looked for only when the cache held events.
     */
    override fun doWork(): Result {
        // Failure rather than retry, so this run is not rescheduled with backoff.
        if (!BaseWorkerManager.flavoredWorkerManager(applicationContext).isCguAccepted()) return Result.failure()
        return try {
            // Both calls block this background thread; the cache, read first, is the old side of
            // the comparison.
            val cache = useCase.cache.blockingGet()
            val remote = useCase.remote.blockingGet()
            // An empty cache means nothing to compare, so a first load reports nothing instead of
            // every event as added.
            if (cache.planningList.isNotEmpty()) {
                PlanningWorkerUtils(applicationContext, params.countlyId).notifyPlanningChange(cache, remote)
            }
            Result.success()
        } catch (e: Exception) {
            // Any exception, a failed remote call included, ends the run as failure.
            e.printStackTrace()
            Result.failure()
        }
    }
}
