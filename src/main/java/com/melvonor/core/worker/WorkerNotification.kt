package com.melvonor.core.worker

import com.melvonor.core.notificationcenter.presentation.model.NotificationUpdateItem

/**
 * A worker that notifies of changed items, carried in the notification as a serialized list.
 */
interface WorkerNotification<T> {
    /**
     * Turns the changed items into the string the notification carries.
     */
    fun serializeData(list: List<NotificationUpdateItem<T>>): String
}
