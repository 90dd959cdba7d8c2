/*
 * Creates the profile view model on the config it is given, as is, with no profile header added.
 * It also gives the view model a preferences helper for the checked ids.
 */
package com.melvonor.knowledgebase.presentation.viewmodels.factories

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.knowledgebase.data.repositories.RepositoryProvider
import com.melvonor.knowledgebase.domain.usecases.implementation.ProfileKnowledgebaseUseCaseImpl
import com.melvonor.knowledgebase.presentation.viewmodels.ProfileKnowledgebaseViewModel
import com.melvonor.knowledgebase.utils.sharedpreferences.KnowledgebaseSharedPreferencesUtils

/** Builds the profile view model on the profile list's [config]. */
class ProfileKnowledgebaseViewModelFactory(
    private val context: Context,
    private val config: RemoteConfigObject,
    private val loginRefresh: RefreshTokenRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for any class not assignable from ProfileKnowledgebaseViewModel ends in the
        // exception below.
        if (modelClass.isAssignableFrom(ProfileKnowledgebaseViewModel::class.java)) {
            // The helper reads the same "knowledgebase" preferences file that
            // KnowledgebaseViewModelFactory reads, so the ids saved there are the ones checked
            // here.
            return ProfileKnowledgebaseViewModel(
                ProfileKnowledgebaseUseCaseImpl(
                    RepositoryProvider(context, config, loginRefresh).knowledgebaseRepository
                ),
                KnowledgebaseSharedPreferencesUtils(context)
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
