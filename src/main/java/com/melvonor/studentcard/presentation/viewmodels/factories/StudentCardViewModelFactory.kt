/*
 * Builds StudentCardViewModel for a ViewModelProvider. It feeds the held context, config and token
 * repository into a new RepositoryProvider, takes its studentCardRepositoryImpl, and wraps that in
 * a StudentCardUseCaseImpl that the view model receives.
 */
package com.melvonor.studentcard.presentation.viewmodels.factories

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.studentcard.data.repositories.RepositoryProvider
import com.melvonor.studentcard.domain.usecases.implementation.StudentCardUseCaseImpl
import com.melvonor.studentcard.presentation.viewmodels.StudentCardViewModel

class StudentCardViewModelFactory(
    private val context: Context,
    private val config: RemoteConfigObject,
    private val loginRefresh: RefreshTokenRepository,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes for StudentCardViewModel or any of its supertypes, so the object
        // returned is always a StudentCardViewModel. Every call builds a fresh repository and use
        // case chain; other classes reach the throw.
        if (modelClass.isAssignableFrom(StudentCardViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return StudentCardViewModel(
                StudentCardUseCaseImpl(
                    RepositoryProvider(
                        context = context,
                        config = config,
                        loginRefresh = loginRefresh,
                    ).studentCardRepositoryImpl,
                )
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
