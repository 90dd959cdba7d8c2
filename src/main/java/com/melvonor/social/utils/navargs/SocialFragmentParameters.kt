package com.melvonor.social.utils.navargs

import android.net.Uri
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.presentation.NavigationParameters
import com.melvonor.login.data.dataremote.LoginConfig
import kotlinx.parcelize.Parcelize

/** The social screen: one tab per [socialArgsType], in order, read with the sign-in of [config]. */
@Parcelize
data class SocialFragmentParameters(
    val config: LoginConfig,
    val socialArgsType: List<SocialArgsType>
) : NavigationParameters() {

    /**
     * The parameters as JSON, percent-encoded so the whole object travels as one route argument.
     */
    override fun convertToUri(): String =
        Uri.encode(JsonHelper.moshi.adapter(SocialFragmentParameters::class.java).lenient().toJson(this))
}
