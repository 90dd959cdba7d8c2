package com.melvonor.dashboard.utils.navargs

import android.net.Uri
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.presentation.NavigationParameters
import com.melvonor.login.data.dataremote.LoginConfig
import kotlinx.parcelize.Parcelize

/**
 * The dashboard's arguments: [loginConfig] refreshes the tokens of its tabs' calls and runs the
 * whoami migration.
 */
@Parcelize
data class DashboardFragmentParameters(
    val loginConfig: LoginConfig
) : NavigationParameters() {
    /**
     * JSON, then percent-encoded, so it fits in a route as one segment.
     */
    override fun convertToUri(): String =
        Uri.encode(JsonHelper.moshi.adapter(DashboardFragmentParameters::class.java).toJson(this))
}
