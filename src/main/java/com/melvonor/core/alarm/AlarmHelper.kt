package com.melvonor.core.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build

/**
 * Exact alarms, and the user's choice about the warning shown while they are not allowed.
 */
object AlarmHelper {
    /**
     * Changing the file name or key loses the user's stored choice, and the warning counts as
     * enabled again.
     */
    private const val FILE_NAME = "alarm_preferences"
    private const val KEY_WARNING = "alarm_warning_enable"

    /** Before Android 12 every app may set exact alarms. */
    fun canScheduleExactAlarm(alarmManager: AlarmManager?): Boolean =
        alarmManager != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms())

    /** Null until the user chose, which counts as enabled. */
    fun isWarningEnable(context: Context): Boolean? = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        .takeIf { it.contains(KEY_WARNING) }?.getBoolean(KEY_WARNING, true)

    fun setWarningEnable(context: Context, enable: Boolean) =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_WARNING, enable).apply()

    /**
     * Fires [operation] at [time] (epoch milliseconds), exactly when allowed, else as close as the
     * system lets it; both also while the device idles.
     */
    fun setAlarm(context: Context, time: Long, operation: PendingIntent) {
        // Without an AlarmManager nothing is scheduled and no error reaches the caller.
        val alarmManager = context.getSystemService(AlarmManager::class.java) ?: return
        if (canScheduleExactAlarm(alarmManager)) {
            // RTC_WAKEUP reads time as wall-clock time and wakes the device, so changing the
            // device clock moves the alarm.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, operation)
        } else {
            // Inexact: the system may fire later than time, batched with other alarms.
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, operation)
        }
    }
}
