package com.melvonor.melvonor.presentation.viewmodel

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melvonor.core.notificationcenter.data.NotificationCenterStore

/**
 * The signed-in activity's state: [notificationCount], the unread entries among the
 * [maxNotifications] latest of the notification centre, kept current as entries come and are read.
 */
class PrivateActivityViewModel(context: Context, private val maxNotifications: Int) : ViewModel() {

    private val store = NotificationCenterStore(context)

    /**
     * Seeded with the current count, so observers get a value before any change.
     */
    private val mutableNotificationCount = MutableLiveData(unreadCount())
    val notificationCount: LiveData<Int> = mutableNotificationCount

    /**
     * Kept in a field: SharedPreferences holds its listeners weakly, so an unreferenced lambda
     * could be collected and stop firing.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
        mutableNotificationCount.postValue(unreadCount())
    }

    init {
        store.preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Only the last maxNotifications entries count. With 12 entries and a limit of 10, the first 2
     * are ignored. A negative limit makes takeLast throw.
     */
    private fun unreadCount() = store.entries.takeLast(maxNotifications).count { !it.read }

    override fun onCleared() {
        // Pairs with the registration in init, so the store stops calling into a cleared model.
        store.preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
