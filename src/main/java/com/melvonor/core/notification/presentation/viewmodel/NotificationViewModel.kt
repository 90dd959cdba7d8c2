package com.melvonor.core.notification.presentation.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.melvonor.core.notification.presentation.model.NotificationItemUi

/**
 * Turns the serialized data a notification carries into the rows of its screen.
 */
abstract class NotificationViewModel : ViewModel() {

    /**
     * Reads the data stored under [key] in [bundle]; throws when it is missing or unreadable.
     */
    abstract fun getDataFromBundle(context: Context, bundle: Bundle, key: String): List<NotificationItemUi>
}
