package com.melvonor.webview.utils.navargs

import android.net.Uri
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.presentation.NavigationParameters
import com.melvonor.login.data.dataremote.LoginConfig
import kotlinx.parcelize.Parcelize

/** Where the list of web pages is asked for, and the sign-in settings its client needs. */
@Parcelize
data class WebviewsFragmentParameters(
    val remoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig
) : NavigationParameters() {

    /**
     * The parameters as JSON, percent-encoded so the whole object travels as one route argument.
     */
    override fun convertToUri(): String =
        Uri.encode(JsonHelper.moshi.adapter(WebviewsFragmentParameters::class.java).lenient().toJson(this))
}
