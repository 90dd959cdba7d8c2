/*
 * Records a notification in the notification centre's store, then shows it to the user as a system
 * notification built from its content.
 */
package com.melvonor.core.notificationcenter.utils.helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.melvonor.core.notification.presentation.model.NotificationContentUi
import com.melvonor.core.notificationcenter.data.NotificationCenterStore
import com.melvonor.core.notificationcenter.domain.model.NotificationCenterType

class NotificationCenterHelper(private val context: Context) {

    /**
     * Stores the notification for the notification centre, then posts it as a system notification
     * on the channel the content names, created on first use.
     */
    fun sendNotification(content: NotificationContentUi, type: NotificationCenterType, data: String) {
        // Stored first, so the entry stays in the centre even when posting below throws.
        NotificationCenterStore(context).add(type, data)
        val manager = NotificationManagerCompat.from(context)
        // Runs on every send; for a channel id that already exists, Android keeps the user's
        // settings and at most updates its name.
        manager.createNotificationChannel(
            NotificationChannel(content.channelId, content.channelName, NotificationManager.IMPORTANCE_DEFAULT)
        )
        // setAutoCancel removes the notification from the shade once it is tapped.
        manager.notify(
            content.id,
            NotificationCompat.Builder(context, content.channelId)
                .setSmallIcon(content.icon)
                .setContentTitle(content.title)
                .setContentText(content.description)
                .setSubText(content.subText.ifEmpty { null })
                .setContentIntent(content.pendingIntent)
                .setAutoCancel(true)
                .build()
        )
    }
}
