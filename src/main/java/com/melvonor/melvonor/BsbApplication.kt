/*
 * The application, which also configures WorkManager and statistics. Its worker manager maps each
 * private worker type to its class and to a factory of WorkerParams. Each factory reads the
 * current login config and its feature's remote config when it is called, so a worker gets the
 * settings in force at that moment.
 */
package com.melvonor.melvonor

import android.content.Context
import androidx.work.Configuration
import androidx.work.ListenableWorker
import com.melvonor.attendance.worker.AttendanceWorker
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.presentation.BaseApplication
import com.melvonor.core.statistics.StatHelper
import com.melvonor.core.statistics.StatHelperConfig
import com.melvonor.core.worker.BaseWorkerManager
import com.melvonor.core.worker.WorkerType
import com.melvonor.login.data.dataremote.worker.WorkerParams
import com.melvonor.melvonor.configprovider.implementations.AttendanceConfigProvider
import com.melvonor.melvonor.configprovider.implementations.LoginConfigProvider
import com.melvonor.melvonor.configprovider.implementations.PlanningConfigProvider
import com.melvonor.planning.presentation.worker.PlanningWorker

/**
 * The app: its theme, its workers and its statistics. WorkManager is initialised on first use
 * from [workManagerConfiguration] (the app has no manifest merging for its initializer).
 */
class BsbApplication : BaseApplication(), Configuration.Provider, StatHelperConfig {

    @get:androidx.annotation.StyleRes
    val themeId: Int = R.style.AppTheme

    override val firebaseProspectRegistration = "prospect"

    /**
     * Lazy, so the anonymous manager is built on first use rather than while the application
     * object is constructed.
     */
    override val workerManager: BaseWorkerManager by lazy {
        object : BaseWorkerManager(this@BsbApplication) {
            override val privateWorkers: Map<WorkerType, Pair<Class<out ListenableWorker>, () -> WorkerParams>> = mapOf(
                AttendanceWorker.Type to (AttendanceWorker::class.java to {
                    workerParams(AttendanceConfigProvider(context).navParameters.remoteConfigObject)
                }),
                PlanningWorker.Type to (PlanningWorker::class.java to {
                    workerParams(PlanningConfigProvider(context).navParameters.remoteConfigObject)
                })
            )
        }
    }

    /**
     * An empty builder, so WorkManager runs with its default settings. As a getter it builds a new
     * Configuration on each read.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        // Statistics start after the base class's onCreate; this application also serves as the
        // StatHelperConfig.
        StatHelper(this).init(this)
    }

    /** What a worker of the signed-in user runs with: the sign-in, its feature's server, Countly. */
    private fun workerParams(remoteConfig: RemoteConfigObject) =
        WorkerParams(LoginConfigProvider(this).getLoginConfig(), remoteConfig, getPrivateCountlyAppId())

    /**
     * The private id is the one workers receive in their WorkerParams.
     */
    override fun getPrivateCountlyAppId() = "melvonor-private"

    override fun getPublicCountlyAppId() = "melvonor-public"

    override fun getLoggingEnabled() = false

    companion object {
        /**
         * Throws ClassCastException if the running application is any other class.
         */
        fun getInstanceFrom(context: Context): BsbApplication = context.applicationContext as BsbApplication
    }
}
