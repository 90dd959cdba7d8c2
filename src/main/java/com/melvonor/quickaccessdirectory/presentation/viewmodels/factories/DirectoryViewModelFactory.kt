/*
 * Supplies the lifecycle library with a DirectoryViewModel. On each create call it builds a new
 * RepositoryProvider from the context, config and token refresher, takes its directory repository,
 * wraps that in a DirectoryUseCaseImpl and passes the use case to the view model.
 */
package com.melvonor.quickaccessdirectory.presentation.viewmodels.factories

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.quickaccessdirectory.data.repositories.RepositoryProvider
import com.melvonor.quickaccessdirectory.domain.usecases.implementation.DirectoryUseCaseImpl
import com.melvonor.quickaccessdirectory.presentation.viewmodels.DirectoryViewModel

/**
 * Builds the directory view model on the directory [config].
 */
class DirectoryViewModelFactory(
    private val context: Context,
    private val config: RemoteConfigObject,
    private val loginRefresh: RefreshTokenRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DirectoryViewModel::class.java)) {
            // The cast holds because the check above proved DirectoryViewModel is a subtype of T.
            @Suppress("UNCHECKED_CAST")
            return DirectoryViewModel(
                DirectoryUseCaseImpl(RepositoryProvider(context, config, loginRefresh).directoryRepository)
            ) as T
        }
        // Any other requested class is rejected rather than returned under the wrong type.
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
