/*
 * Registers the attendance and attendance notification fragment destinations on a NavGraphBuilder,
 * both under the same label. The public attendanceFeature calls the two private builders in turn.
 * Each builder takes its route and argument name from a navigator object and declares one typed
 * argument.
 */
package com.melvonor.attendance.utils.navargs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.fragment
import com.melvonor.attendance.presentation.AttendanceFragment
import com.melvonor.attendance.presentation.AttendanceNotificationFragment

fun NavGraphBuilder.attendanceFeature(
    label: String
) {
    attendanceFragment(label)
    attendanceNotificationFragment(label)
}

private fun NavGraphBuilder.attendanceFragment(
    label: String
) {
    fragment<AttendanceFragment>(AttendanceFragmentNavigator.urlWithArgName) {
        this.label = label
        argument(AttendanceFragmentNavigator.argName) {
            type = AttendanceFragmentNavigator.navType
        }
    }
}

private fun NavGraphBuilder.attendanceNotificationFragment(
    label: String
) {
    fragment<AttendanceNotificationFragment>(AttendanceNotificationFragmentNavigator.urlWithArgName) {
        this.label = label
        argument(AttendanceNotificationFragmentNavigator.argName) {
            // The notification argument is a plain String, unlike the attendance argument, whose
            // type comes from AttendanceFragmentNavigator.navType.
            type = NavType.StringType
        }
    }
}
