/*
 * Carries one string to the settings destination, through the parcel that @Parcelize generates or
 * through convertToUri.
 */
package com.melvonor.core.settings.utils.navargs

import android.net.Uri
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.presentation.NavigationParameters
import kotlinx.parcelize.Parcelize

/** The settings screen's arguments: the app version it shows. */
@Parcelize
data class SettingsFragmentParameters(val versionName: String) : NavigationParameters() {
    /**
     * Uri.encode escapes braces, quotes and colons, e.g. {"versionName":"1.2"} becomes
     * %7B%22versionName%22%3A%221.2%22%7D.
     */
    override fun convertToUri(): String =
        Uri.encode(JsonHelper.moshi.adapter(SettingsFragmentParameters::class.java).toJson(this))
}
