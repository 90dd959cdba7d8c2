/*
 * Creates the knowledge base view model on a repository whose config may carry the visitor's
 * stored profile ids as an extra header. create reads the id set from shared preferences once, at
 * creation time. It then chooses the config and builds the repository, the use case and the view
 * model in that order. A later change to the stored ids reaches requests only through a view model
 * this factory builds afterwards.
 */
package com.melvonor.knowledgebase.presentation.viewmodels.factories

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.knowledgebase.data.repositories.RepositoryProvider
import com.melvonor.knowledgebase.domain.usecases.implementation.KnowledgebaseUseCaseImpl
import com.melvonor.knowledgebase.presentation.viewmodels.KnowledgebaseViewModel
import com.melvonor.knowledgebase.utils.sharedpreferences.KnowledgebaseSharedPreferencesUtils

/**
 * Builds the knowledge base view model. A visitor's stored profiles go with each request as the
 * [PROFILES_HEADER], unless [config] already names profiles; signed-in users are not filtered.
 */
class KnowledgebaseViewModelFactory(
    private val context: Context,
    private val config: RemoteConfigObject,
    private val loginRefresh: RefreshTokenRepository,
    private val isLogged: Boolean
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of KnowledgebaseViewModel; any
        // other class falls through to the exception.
        if (modelClass.isAssignableFrom(KnowledgebaseViewModel::class.java)) {
            val profiles = KnowledgebaseSharedPreferencesUtils(context).knowledgebaseProfiles
            // The header is added only for a visitor who has at least one stored id and whose
            // config has no such header yet. For example, the ids "3" and "7" give the value
            // "3,7", in the set's iteration order. copy leaves the given config unchanged.
            val profileConfig =
                if (isLogged || profiles.isEmpty() || PROFILES_HEADER in config.headers) config
                else config.copy(headers = config.headers + (PROFILES_HEADER to TextUtils.join(",", profiles)))
            return KnowledgebaseViewModel(
                KnowledgebaseUseCaseImpl(
                    RepositoryProvider(context, profileConfig, loginRefresh).knowledgebaseRepository
                )
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class")
    }

    companion object {
        /**
         * The header name that is both checked for and added in create.
         */
        const val PROFILES_HEADER = "X-Melvonor-ProfilesID"
    }
}
