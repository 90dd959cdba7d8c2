/*
 * Packs what a background worker needs into WorkManager input data and unpacks it inside the
 * worker. toData writes the two configs as Moshi JSON strings under fixed keys. fromData reads
 * them back with the same adapters, so the keys and adapters on both sides must stay in step.
 */
package com.melvonor.login.data.dataremote.worker

import androidx.work.Data
import androidx.work.workDataOf
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.login.data.dataremote.LoginConfig

/** What a background worker needs: the sign-in, the feature's server config, the Countly app. */
data class WorkerParams(
    val loginConfig: LoginConfig,
    val remoteConfig: RemoteConfigObject,
    val countlyId: String
) {
    /** The worker's input data, read back by [fromData]. */
    fun toData(): Data = workDataOf(
        LOGIN_CONFIG to JsonHelper.moshi.adapter(LoginConfig::class.java).toJson(loginConfig),
        REMOTE_CONFIG to JsonHelper.moshi.adapter(RemoteConfigObject::class.java).toJson(remoteConfig),
        COUNTLY_ID to countlyId
    )

    companion object {
        private const val LOGIN_CONFIG = "login_config"
        private const val REMOTE_CONFIG = "remote_config"
        private const val COUNTLY_ID = "countly_id"

        // Throws if either JSON entry is missing or parses to null. A missing Countly id becomes
        // an empty string.
        fun fromData(data: Data): WorkerParams = WorkerParams(
            JsonHelper.moshi.adapter(LoginConfig::class.java).fromJson(data.getString(LOGIN_CONFIG)!!)!!,
            JsonHelper.moshi.adapter(RemoteConfigObject::class.java).fromJson(data.getString(REMOTE_CONFIG)!!)!!,
            data.getString(COUNTLY_ID) ?: ""
        )
    }
}
