/*
 * Creates the private activity's view model from the application context rather than the context
 * passed in, so the view model does not keep the caller's context alive.
 */
package com.melvonor.melvonor.presentation.viewmodel.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvonor.melvonor.presentation.viewmodel.PrivateActivityViewModel

/** Builds [PrivateActivityViewModel]; [maxNotifications] is how many latest entries the badge counts. */
class PrivateActivityViewModelFactory(private val context: Context, private val maxNotifications: Int) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted, and every call returns a new PrivateActivityViewModel cast
        // to T.
        return PrivateActivityViewModel(context.applicationContext, maxNotifications) as T
    }
}
