package com.melvonor.messaging.presentation.viewmodel.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.messaging.data.repositories.RepositoryProvider
import com.melvonor.messaging.domain.usecases.implementation.MessagingUseCaseImpl
import com.melvonor.messaging.presentation.viewmodel.MessagingViewModel

/** Builds the messaging view model on the messaging API at [url] (its base URL). */
class MessagingViewModelFactory(private val context: Context, private val url: String) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other view model class ends in the exception below.
        if (modelClass.isAssignableFrom(MessagingViewModel::class.java)) {
            // maxStale 0: the messages and their read state are always asked again.
            val config = RemoteConfigObject(apiUrl = url, path = MESSAGES_PATH, maxStale = 0)
            // A new repository provider per view model, on the messages path under url.
            return MessagingViewModel(MessagingUseCaseImpl(RepositoryProvider(context, config).messagingRepository)) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class")
    }

    companion object {
        /**
         * Joined under url; the same path the parameters' apiUrl describes.
         */
        const val MESSAGES_PATH = "messages"
    }
}
