/*
 * Overrides FeatureNotificationNavigator's argName and baseRoute for the attendance notification
 * screen, whose nav graph route and argument name are read from here.
 */
package com.melvonor.attendance.utils.navargs

import com.melvonor.core.navigation.FeatureNotificationNavigator

object AttendanceNotificationFragmentNavigator : FeatureNotificationNavigator() {
    override val argName: String = "attendance_notification_args"
    override val baseRoute: String = "attendance_notification"
}
