package com.melvonor.feature.cgu.utils.navargs

import android.net.Uri
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.presentation.NavigationParameters
import kotlinx.parcelize.Parcelize

/**
 * The terms screen's arguments: with [showLogin], a login menu button opens [loginUri].
 */
@Parcelize
data class CguFragmentParameters(
    val showLogin: Boolean = false,
    val loginUri: String = ""
) : NavigationParameters() {
    /**
     * Encoded JSON, so the characters of loginUri survive inside the route.
     */
    override fun convertToUri(): String =
        Uri.encode(JsonHelper.moshi.adapter(CguFragmentParameters::class.java).toJson(this))
}
