package com.melvonor.core.notification.presentation.model

import android.app.PendingIntent
import androidx.annotation.DrawableRes

/**
 * What a system notification shows: its id (a new one with the same id replaces it), small icon,
 * texts, the intent opened on tap, and the channel it is posted on (one channel per feature).
 * An empty [subText] shows none.
 */
class NotificationContentUi(
    val id: Int,
    @DrawableRes val icon: Int,
    val title: String,
    val description: String,
    val subText: String,
    val pendingIntent: PendingIntent,
    val channelId: String,
    val channelName: String
)
