package com.melvonor.planning.presentation.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.melvonor.core.alarm.AlarmHelper
import com.melvonor.core.notificationcenter.domain.model.NotificationCenterType
import com.melvonor.planning.R
import com.melvonor.planning.presentation.models.PlanningUi
import com.melvonor.planning.presentation.viewmodels.start

/**
 * The Edusign reminder: at the start of an event the user registered for, a notification tells
 * that its sign-in is open and opens the private activity with OPEN_FEATURE_KEY = EDUSIGN.
 */
class EdusignAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A missing title shows as empty text rather than failing.
        val title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        // The activity is named, not referenced: the app holds it, and this module is part of it.
        val open = Intent().setClassName(context, PRIVATE_ACTIVITY)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .putExtra(OPEN_FEATURE_KEY, NotificationCenterType.EDUSIGN.ordinal)
        val manager = NotificationManagerCompat.from(context)
        // Creating an existing channel again only updates its name, so each alarm may call it; the
        // importance from the first creation stays.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.planning_label), NotificationManager.IMPORTANCE_HIGH)
        )
        // The id is the uid's hash, so a second reminder for one event replaces the first; a
        // missing uid hashes to 0, shared by all such reminders.
        manager.notify(
            intent.getStringExtra(EXTRA_UID).hashCode(),
            NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(com.melvonor.core.R.drawable.ic_event)
                .setContentTitle(title)
                .setContentText(context.getString(R.string.edusign_notification_openslot, title))
                .setContentIntent(
                    PendingIntent.getActivity(
                        context, NotificationCenterType.EDUSIGN.ordinal, open,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
                .setAutoCancel(true)
                .build()
        )
    }

    companion object {
        /**
         * Changing this id creates a separate channel, and user settings on the old one no longer
         * apply.
         */
        private const val CHANNEL_ID = "com.melvonor.edusign"
        private const val EXTRA_UID = "uid"
        private const val EXTRA_TITLE = "title"
        private const val PRIVATE_ACTIVITY = "com.melvonor.melvonor.presentation.PrivateActivity"
        private const val OPEN_FEATURE_KEY = "OPEN_FEATURE_KEY"

        /**
         * Sets the reminder of [planning] at its start, one alarm per event (a new one replaces
         * it); nothing for an event whose start can't be read. True when an alarm was set.
         */
        fun schedule(context: Context, planning: PlanningUi): Boolean {
            // No alarm for an unreadable start; the false result lets the caller tell.
            val start = planning.start() ?: return false
            val intent = Intent(context, EdusignAlarmReceiver::class.java)
                .putExtra(EXTRA_UID, planning.uid)
                .putExtra(EXTRA_TITLE, planning.title)
            // The request code is the uid's hash, so scheduling the same event again yields the
            // same PendingIntent, updated with the latest title, instead of a second one.
            AlarmHelper.setAlarm(
                context, start.toInstant().toEpochMilli(),
                PendingIntent.getBroadcast(
                    context, planning.uid.hashCode(), intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            return true
        }
    }
}
