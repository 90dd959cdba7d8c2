package com.melvonor.core.worker

import android.content.Context
import com.melvonor.core.utils.sharedpreference.CguSharedPreferencesUtils
import com.melvonor.feature.cgu.R

/**
 * The app's background workers; [flavoredWorkerManager] gives the one of this build.
 */
open class BaseWorkerManager(protected val context: Context) {

    /**
     * True once the user accepted the current version of the terms (CGU), as the private
     * activity checks it; workers fetch nothing before.
     */
    fun isCguAccepted(): Boolean =
        CguSharedPreferencesUtils(context).getCguVersionCode().toString() == context.getString(R.string.cgu_version)

    companion object {
        fun flavoredWorkerManager(context: Context): BaseWorkerManager = BaseWorkerManager(context.applicationContext)
    }
}
