/*
 * Defines a sealed family of notification list items with one attendance entry, which takes part
 * in list diffing through the areItemsTheSame and areContentSame hooks from NotificationItemUi.
 */
package com.melvonor.attendance.presentation.models

import com.melvonor.core.notification.presentation.model.NotificationItemUi

sealed class AttendanceNotificationItemUi : NotificationItemUi() {

    data class AttendanceItemUi(
        val uid: String,
        val title: String,
        val start: String,
        val end: String,
        val details: String,
        val justified: Boolean,
        val justification: String?,
        val duration: Int = 0
    ) : ItemUi() {

        /**
         * Any two attendance entries count as the same item whatever their uid, so changes are
         * found only by areContentSame.
         */
        override fun <T : NotificationItemUi> areItemsTheSame(newItem: T): Boolean =
            newItem is AttendanceNotificationItemUi.AttendanceItemUi

        /**
         * Compares every field except uid; an item of any other type always gives false.
         */
        override fun <T : NotificationItemUi> areContentSame(newItem: T): Boolean {
            if (newItem is AttendanceNotificationItemUi.AttendanceItemUi)
                return title == newItem.title &&
                        start == newItem.start &&
                        end == newItem.end &&
                        details == newItem.details &&
                        justified == newItem.justified &&
                        justification == newItem.justification &&
                        duration == newItem.duration

            return false
        }
    }
}
