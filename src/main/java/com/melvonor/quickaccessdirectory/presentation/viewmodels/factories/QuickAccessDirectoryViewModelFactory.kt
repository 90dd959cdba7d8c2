/*
 * Supplies the quick access screen's view model with two use cases backed by two separate
 * RepositoryProviders. The one built on config gives the quick access repository, and the one
 * built on directoryConfig gives the directory repository. Both get the same context and token
 * refresher. Each create call builds both providers anew.
 */
package com.melvonor.quickaccessdirectory.presentation.viewmodels.factories

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.quickaccessdirectory.data.repositories.RepositoryProvider
import com.melvonor.quickaccessdirectory.domain.usecases.implementation.DirectoryUseCaseImpl
import com.melvonor.quickaccessdirectory.domain.usecases.implementation.QuickAccessUseCaseImpl
import com.melvonor.quickaccessdirectory.presentation.viewmodels.QuickAccessDirectoryViewModel

/**
 * Builds the screen's view model: quick access on [config], favourites on [directoryConfig].
 */
class QuickAccessDirectoryViewModelFactory(
    private val context: Context,
    private val config: RemoteConfigObject,
    private val directoryConfig: RemoteConfigObject,
    private val loginRefresh: RefreshTokenRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(QuickAccessDirectoryViewModel::class.java)) {
            // The cast holds because the check above proved QuickAccessDirectoryViewModel is a
            // subtype of T.
            @Suppress("UNCHECKED_CAST")
            return QuickAccessDirectoryViewModel(
                QuickAccessUseCaseImpl(RepositoryProvider(context, config, loginRefresh).quickAccessRepository),
                DirectoryUseCaseImpl(RepositoryProvider(context, directoryConfig, loginRefresh).directoryRepository)
            ) as T
        }
        // Every other class fails here, including ones this factory could not build.
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
