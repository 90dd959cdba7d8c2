package com.melvonor.core.notificationcenter.presentation.model

/**
 * One row of the notification centre: the [data] that [type]'s screen opens with, stored at
 * [date] (epoch milliseconds).
 */
data class NotificationCenterUi(
    val type: NotificationCenterTypeUi,
    val data: String,
    val date: Long
)
