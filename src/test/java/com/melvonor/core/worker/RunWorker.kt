package com.melvonor.core.worker

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

/**
 * Runs the app's worker of [type] once as WorkManager does: the app enqueues it with its input data,
 * WorkManager's worker factory makes it from the enqueued class and data. The work is cancelled
 * before it runs, so that only this run happens.
 */
fun runWorker(type: WorkerType): ListenableWorker.Result {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val workManager = WorkManagerImpl.getInstance(context)
    BaseWorkerManager.flavoredWorkerManager(context).updateWorker(type)
    // The unique work name is the class name of the type.
    val id = workManager.getWorkInfosForUniqueWork(type::class.java.name).get().single().id
    // Room refuses the main thread.
    val spec = CompletableFuture.supplyAsync { workManager.workDatabase.workSpecDao().getWorkSpec(id.toString())!! }.get()
    // Cancelled before a scheduler can run it.
    workManager.cancelWorkById(id).result.get()
    // Runs every task on the calling thread.
    val direct = Executor { it.run() }
    // Run attempt 0 and generation 0. Reporting progress or going to the foreground throws.
    val params = WorkerParameters(
        id, spec.input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct, WorkManagerTaskExecutor(direct),
        workManager.configuration.workerFactory, { _, _, _ -> error("unused") }, { _, _, _ -> error("unused") }
    )
    val worker = workManager.configuration.workerFactory.createWorkerWithDefaultFallback(context, spec.workerClassName, params)
    // Only a plain Worker is supported; doWork runs synchronously here.
    return (worker as Worker).doWork()
}
