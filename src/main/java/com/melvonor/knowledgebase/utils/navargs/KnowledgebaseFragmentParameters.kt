package com.melvonor.knowledgebase.utils.navargs

import android.net.Uri
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.presentation.NavigationParameters
import com.melvonor.login.data.dataremote.LoginConfig
import kotlinx.parcelize.Parcelize

/**
 * The knowledge base screen: the tree at [remoteConfigObject], the visitor profiles at
 * [profileRemoteConfigObject] (offered when [enableProfile], at most [maxSelection] checked), and
 * [noCache] to skip the cached answer (after a profile change).
 */
@Parcelize
data class KnowledgebaseFragmentParameters(
    val remoteConfigObject: RemoteConfigObject,
    val profileRemoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val enableProfile: Boolean,
    val maxSelection: Int,
    val noCache: Boolean = false
) : NavigationParameters() {

    /**
     * Moshi writes the parameters as JSON. The result is then percent-encoded so its quotes,
     * braces and slashes fit in a route segment.
     */
    override fun convertToUri(): String =
        Uri.encode(JsonHelper.moshi.adapter(KnowledgebaseFragmentParameters::class.java).lenient().toJson(this))
}
