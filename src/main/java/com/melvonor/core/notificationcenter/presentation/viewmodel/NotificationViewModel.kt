package com.melvonor.core.notificationcenter.presentation.viewmodel

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melvonor.core.notificationcenter.data.NotificationCenterStore
import com.melvonor.core.notificationcenter.presentation.model.NotificationCenterTypeUi
import com.melvonor.core.notificationcenter.presentation.model.NotificationCenterUi

/**
 * The notification centre's list: the [maxNotification] latest stored entries, newest first.
 * While [notifications] is observed (the centre is on screen) it follows the store, and every
 * entry it shows is marked read, which clears the bottom bar's badge.
 */
class NotificationViewModel(context: Context, private val maxNotification: Int) : ViewModel() {

    private val store = NotificationCenterStore(context)

    // Kept here: the preferences hold their listeners weakly.
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> load() }

    private val mutableNotifications = object : MutableLiveData<List<NotificationCenterUi>?>() {
        override fun onActive() {
            store.preferences.registerOnSharedPreferenceChangeListener(listener)
            load()
        }

        override fun onInactive() {
            store.preferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
    val notifications: LiveData<List<NotificationCenterUi>?> = mutableNotifications

    fun clearAllNotifications() {
        store.entries = emptyList()
    }

    private fun load() {
        val entries = store.entries
        // takeLast before reversing, because entries are oldest first. For example, 30 stored with
        // maxNotification 20 show the 20 newest, newest on top. A negative maximum throws.
        mutableNotifications.value = entries.takeLast(maxNotification).asReversed().map {
            NotificationCenterUi(NotificationCenterTypeUi.valueOf(it.type.name), it.data, it.date)
        }
        // The write fires the listener, which loads once more. By then nothing is unread, so there
        // is no second write and no loop.
        if (entries.any { !it.read }) {
            store.entries = entries.map { it.copy(read = true) }
        }
    }

    /**
     * Also dropped here in case the LiveData is still active when the model is cleared.
     */
    override fun onCleared() {
        store.preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
