/*
 * Supplies the knowledge base screen's navigation arguments and its route URI. Articles and
 * profiles are read from two paths under one API URL, each with its own RemoteConfigObject, and
 * requests carry the sign-in settings from LoginConfigProvider. Profile filtering is switched on,
 * and the selection limit comes from MAX_PROFILE_SELECTION.
 */
package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.knowledgebase.utils.navargs.KnowledgebaseFragmentNavigator
import com.melvonor.knowledgebase.utils.navargs.KnowledgebaseFragmentParameters
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl

/**
 * Builds the knowledge base screen's arguments: the article tree and the visitor profiles it can
 * be filtered by, one profile at a time.
 */
class KnowledgebaseConfigProvider(context: Context) : ConfigProviderAbstractImpl(context) {

    /**
     * This is a getter, not a stored value, so every read and every generateUri call builds fresh
     * config objects from the constants below.
     */
    override val navParameters: KnowledgebaseFragmentParameters
        get() = KnowledgebaseFragmentParameters(
            remoteConfigObject = RemoteConfigObject(
                apiUrl = KNOWLEDGEBASE_API_URL,
                path = KNOWLEDGEBASE_PATH,
                maxStale = KNOWLEDGEBASE_MAX_STALE
            ),
            profileRemoteConfigObject = RemoteConfigObject(
                apiUrl = KNOWLEDGEBASE_API_URL,
                path = PROFILES_PATH,
                maxStale = KNOWLEDGEBASE_MAX_STALE
            ),
            loginConfig = LoginConfigProvider(this).getLoginConfig(),
            enableProfile = true,
            maxSelection = MAX_PROFILE_SELECTION
        )

    override fun generateUri(): String = KnowledgebaseFragmentNavigator.generateUri(navParameters)

    companion object {
        // This is the same value as LoginConfigProvider.API_URL.
        const val KNOWLEDGEBASE_API_URL = "https://api.vendor.example/client/"
        const val KNOWLEDGEBASE_PATH = "knowledgebase"
        const val PROFILES_PATH = "profiles"
        // Both the article request and the profile request use this maxStale.
        const val KNOWLEDGEBASE_MAX_STALE = 0
        const val MAX_PROFILE_SELECTION = 1
    }
}
