/*
 * Supplies the app-specific answers a base notification-center screen asks for: which notification
 * types to list, how many, and the title, description and icon for each type. The base class calls
 * these overrides, and this class only maps a NotificationCenterTypeUi value to string resources
 * from the attendance, grades and planning modules and to core drawables. When an item is opened,
 * openByTypeWithData first records a click statistic for that type. It then turns the item's data
 * string into a deep-link URI and navigates with the fragment's NavController, so the fragment
 * must be hosted in a navigation graph.
 */
package com.melvonor.melvonor.presentation.fragments

import androidx.navigation.fragment.findNavController

import com.melvonor.attendance.utils.navargs.AttendanceNotificationFragmentNavigator
import com.melvonor.attendance.utils.statistic.AttendanceNotificationClickStatSender
import com.melvonor.core.notificationcenter.presentation.BaseNotificationCenterFragment
import com.melvonor.core.notificationcenter.presentation.model.NotificationCenterTypeUi
import com.melvonor.grades.utils.navargs.GradesNotificationFragmentNavigator
import com.melvonor.grades.utils.statistic.GradesClickNotificationStatSender
import com.melvonor.planning.utils.navargs.PlanningNotificationFragmentNavigator
import com.melvonor.planning.utils.statistic.PlanningNotificationClickStatSender

class NotificationCenterFragment : BaseNotificationCenterFragment() {

    companion object {
        const val MAX_COUNT_NOTIFICATIONS = 30
    }

    override fun getMaxNotification(): Int = MAX_COUNT_NOTIFICATIONS

    /**
     * Only these three types are offered to the base class, and each of them has a branch in every
     * method below.
     */
    override fun getTypes() = listOf(
        NotificationCenterTypeUi.ATTENDANCE,
        NotificationCenterTypeUi.GRADES,
        NotificationCenterTypeUi.PLANNING
    )

    /**
     * The data argument is ignored for text, so every notification of one type shows the same
     * title and description.
     */
    override fun getTitleByType(type: NotificationCenterTypeUi, data: String): String = when (type) {
        NotificationCenterTypeUi.ATTENDANCE -> getString(com.melvonor.attendance.R.string.attendance_update_title)
        NotificationCenterTypeUi.GRADES -> getString(com.melvonor.grades.R.string.grades_updated_title)
        NotificationCenterTypeUi.PLANNING -> getString(com.melvonor.planning.R.string.planning_update_title)
        else -> throw IllegalArgumentException("$type not found in NotificationCenterFragment#getTitleByType")
    }

    override fun getDescriptionByType(type: NotificationCenterTypeUi, data: String): String = when (type) {
        NotificationCenterTypeUi.ATTENDANCE -> getString(com.melvonor.attendance.R.string.attendance_notification_content)
        NotificationCenterTypeUi.GRADES -> getString(com.melvonor.grades.R.string.grades_updated_body)
        NotificationCenterTypeUi.PLANNING -> getString(com.melvonor.planning.R.string.planning_update_body)
        else -> throw IllegalArgumentException("$type not found in NotificationCenterFragment#getDescriptionByType")
    }

    /**
     * Icons come from the core module's drawables. Any type without a branch here throws
     * IllegalArgumentException instead of falling back to a default icon.
     */
    override fun getIconByType(type: NotificationCenterTypeUi, data: String): Int = when (type) {
        NotificationCenterTypeUi.ATTENDANCE -> com.melvonor.core.R.drawable.ic_assignment_late
        NotificationCenterTypeUi.GRADES -> com.melvonor.core.R.drawable.ic_school
        NotificationCenterTypeUi.PLANNING -> com.melvonor.core.R.drawable.ic_calendar_today
        NotificationCenterTypeUi.ALERT -> com.melvonor.core.R.drawable.ic_warning
        else -> throw IllegalArgumentException("$type not found in NotificationCenterFragment#getDescriptionByType")
    }

    /**
     * The statistic is sent before navigating, so it is recorded even if navigate then throws.
     * NavController.navigate(Uri) throws IllegalArgumentException when no destination in the
     * current graph has a deep link matching the generated URI.
     */
    override fun openByTypeWithData(type: NotificationCenterTypeUi, data: String) = when (type) {
        NotificationCenterTypeUi.ATTENDANCE -> {
            AttendanceNotificationClickStatSender().send()
            findNavController().navigate(AttendanceNotificationFragmentNavigator.generateUri(data))
        }
        NotificationCenterTypeUi.GRADES -> {
            GradesClickNotificationStatSender().send()
            findNavController().navigate(GradesNotificationFragmentNavigator.generateUri(data))
        }
        NotificationCenterTypeUi.PLANNING -> {
            PlanningNotificationClickStatSender().send()
            findNavController().navigate(PlanningNotificationFragmentNavigator.generateUri(data))
        }
        else -> throw IllegalArgumentException("$type not found in NotificationCenterFragment#openByTypeWithData")
    }
}
