package com.melvonor.otherservices.utils.navargs

import android.net.Uri
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.presentation.NavigationParameters
import com.melvonor.login.data.dataremote.LoginConfig
import kotlinx.parcelize.Parcelize

/** The other-services screen: the tree at [remoteConfigObject], read with [loginConfig]'s session. */
@Parcelize
data class OtherServicesParameters(
    val remoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig
) : NavigationParameters() {

    override fun convertToUri(): String =
        Uri.encode(JsonHelper.moshi.adapter(OtherServicesParameters::class.java).lenient().toJson(this))
}
