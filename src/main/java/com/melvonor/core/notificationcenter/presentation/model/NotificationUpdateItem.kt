package com.melvonor.core.notificationcenter.presentation.model

/**
 * One changed [item] that a notification tells of, serialized into the notification's data.
 */
data class NotificationUpdateItem<T>(val type: NotificationUpdateType, val item: T) {

    /**
     * What happened to the item: changed in place, newly added, or removed.
     */
    enum class NotificationUpdateType {
        UPDATED,
        ADDED,
        DELETED
    }
}
