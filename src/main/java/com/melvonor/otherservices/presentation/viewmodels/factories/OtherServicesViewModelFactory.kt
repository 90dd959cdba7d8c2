package com.melvonor.otherservices.presentation.viewmodels.factories

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.otherservices.data.repositories.RepositoryProvider
import com.melvonor.otherservices.domain.usecases.implementation.OtherServicesUseCaseImpl
import com.melvonor.otherservices.presentation.viewmodels.OtherServicesViewModel

/**
 * Each view model gets its own RepositoryProvider, built from config and loginRefresh.
 */
class OtherServicesViewModelFactory(
    private val context: Context,
    private val config: RemoteConfigObject,
    private val loginRefresh: RefreshTokenRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also true when a supertype of OtherServicesViewModel is asked for.
        if (modelClass.isAssignableFrom(OtherServicesViewModel::class.java)) {
            return OtherServicesViewModel(
                OtherServicesUseCaseImpl(RepositoryProvider(context, config, loginRefresh).otherServicesRepository)
            ) as T
        }
        // Every other class is refused here.
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
