package com.melvonor.core.notificationcenter.presentation.viewmodel.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvonor.core.notificationcenter.presentation.viewmodel.NotificationViewModel

/**
 * Builds the notification centre's view model on the application context (it outlives the
 * fragment), showing at most [maxNotification] entries.
 */
class NotificationViewModelFactory(private val context: Context, private val maxNotification: Int) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype, such as ViewModel itself.
        if (modelClass.isAssignableFrom(NotificationViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NotificationViewModel(context.applicationContext, maxNotification) as T
        }
        // Any other class means the factory was wired to the wrong provider; it fails at creation.
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
