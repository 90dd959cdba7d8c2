/*
 * Resolves the statistic event keys for the attendance stat senders. Each function returns the
 * caller's key when key.takeIfNotNullOrBlank() gives a non-null value, and otherwise a fixed
 * default. This lets a sender class report under a custom key or fall back to its own.
 */
package com.melvonor.attendance.utils.statistic

import com.melvonor.core.extensions.takeIfNotNullOrBlank

object AttendanceStatConst {
    /**
     * With a null key this returns private_attendance_justified; otherwise the result of
     * takeIfNotNullOrBlank is used as it is.
     */
    fun clickOnAttendanceJustifiedKey(key: String? = null): String =
        key.takeIfNotNullOrBlank() ?: "private_attendance_justified"

    fun clickOnAttendanceUnjustifiedKey(key: String? = null): String =
        key.takeIfNotNullOrBlank() ?: "private_attendance_unjustified"

    fun clickOnAttendanceKey(key: String? = null): String =
        key.takeIfNotNullOrBlank() ?: "private_attendance"

    fun clickOnAttendanceDashboardKey(key: String? = null): String =
        key.takeIfNotNullOrBlank() ?: "private_dashboard_attendance"

    fun clickOnAttendanceNotificationKey(key: String? = null): String =
        key.takeIfNotNullOrBlank() ?: "private_notification_attendance"

    /**
     * The only key here used by a display sender; every other key goes to a click sender.
     */
    fun sendAttendanceNotificationKey(key: String? = null): String =
        key.takeIfNotNullOrBlank() ?: "private_notification_attendance_pull"

    fun clickOnAttendanceNotificationPushKey(key: String? = null): String =
        key.takeIfNotNullOrBlank() ?: "private_notification_attendance_push"
}
