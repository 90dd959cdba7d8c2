/*
 * Builds WebviewsViewModel with its use case and repository chain for the given config and refresh
 * token repository, and refuses other classes.
 */
package com.melvonor.webview.presentation.viewmodels.factories

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.webview.data.repositories.RepositoryProvider
import com.melvonor.webview.domain.usecases.implementation.WebviewsUseCaseImpl
import com.melvonor.webview.presentation.viewmodels.WebviewsViewModel

class WebviewsViewModelFactory(
    private val context: Context,
    private val config: RemoteConfigObject,
    private val loginRefresh: RefreshTokenRepository
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked; the isAssignableFrom test below is what keeps the returned type
     * right.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(WebviewsViewModel::class.java)) {
            // Each create builds a new RepositoryProvider, so every view model gets its own
            // client, service and repository.
            return WebviewsViewModel(
                WebviewsUseCaseImpl(RepositoryProvider(context, config, loginRefresh).webviewsRepository)
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
