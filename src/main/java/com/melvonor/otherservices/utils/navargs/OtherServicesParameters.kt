package com.melvonor.otherservices.utils.navargs

import android.net.Uri
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.presentation.NavigationParameters
import com.melvonor.login.data.dataremote.LoginConfig
import kotlinx.parcelize.Parcelize

/**
 * The other-services screen: the tree at [remoteConfigObject], read with [loginConfig]'s session,
 * after the app's own [screens] (label to route).
 */
@Parcelize
data class OtherServicesParameters(
    val remoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val screens: Map<String, String> = emptyMap()
) : NavigationParameters() {

    /**
     * Uri.encode lets the JSON, URLs included, sit in one route segment; both configs must be
     * serializable by JsonHelper.moshi.
     */
    override fun convertToUri(): String =
        Uri.encode(JsonHelper.moshi.adapter(OtherServicesParameters::class.java).lenient().toJson(this))
}
