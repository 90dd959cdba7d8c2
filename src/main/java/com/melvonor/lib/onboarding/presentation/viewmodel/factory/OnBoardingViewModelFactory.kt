/*
 * Returns a new OnBoardingViewModel whatever class is requested; the requested class is never
 * checked.
 */
package com.melvonor.lib.onboarding.presentation.viewmodel.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvonor.lib.onboarding.presentation.viewmodel.OnBoardingViewModel

class OnBoardingViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OnBoardingViewModel(context) as T
    }
}
