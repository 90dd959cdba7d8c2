package com.melvonor.core.presentation

import android.app.Application
import com.melvonor.core.worker.BaseWorkerManager

/**
 * The base of the app's [Application]: what the shared code reads from the running app.
 */
abstract class BaseApplication : Application() {

    /** The push topic of visitors (prospects): subscribed while nobody is signed in. */
    abstract val firebaseProspectRegistration: String

    /** Schedules the app's background workers. */
    abstract val workerManager: BaseWorkerManager
}
