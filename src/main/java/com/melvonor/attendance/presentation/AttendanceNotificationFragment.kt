/*
 * Attendance notification list: the fragment pairs a view model scoped to the activity with the
 * attendance notification adapter. It turns its arguments bundle into notification items once, the
 * first time listData is read. newInstance stores the data string in the arguments through
 * generateBundle.
 */
package com.melvonor.attendance.presentation

import androidx.fragment.app.activityViewModels
import com.melvonor.attendance.presentation.adapter.AttendanceNotificationAdapter
import com.melvonor.attendance.presentation.models.AttendanceNotificationItemUi
import com.melvonor.attendance.presentation.viewmodels.AttendanceNotificationViewModel
import com.melvonor.attendance.utils.navargs.AttendanceNotificationFragmentNavigator
import com.melvonor.core.notification.presentation.NotificationFragment
import com.melvonor.core.notification.presentation.adapter.NotificationAdapter
import com.melvonor.core.notification.presentation.model.NotificationItemUi

class AttendanceNotificationFragment: NotificationFragment<AttendanceNotificationItemUi>() {

    /**
     * Scoped to the host activity, so fragments of that activity share one instance.
     */
    override val viewModel by activityViewModels<AttendanceNotificationViewModel>()

    override val dataAdapter: NotificationAdapter by lazy { AttendanceNotificationAdapter() }

    /**
     * Computed once by lazy. If reading under the navigator argument name throws, the notification
     * intent key is tried instead, and a second failure leaves the result null. A normal null
     * return does not trigger the fallback.
     */
    override val listData by lazy {
        var newData: List<NotificationItemUi>? = null
        try {
            arguments?.let {
                newData = viewModel.getDataFromBundle(requireContext(), it, AttendanceNotificationFragmentNavigator.argName)
            }
        } catch (e: Exception) {
            // Fall back to the key used by the notification intent
            try {
                arguments?.let {
                    newData = viewModel.getDataFromBundle(requireContext(), it, "NOTIFICATION_DATA")
                }
            } catch (e2:Exception) {}
        }
        newData
    }

    companion object {
        private const val TAG = "AttendanceNotificationF"
        fun newInstance(data: String): AttendanceNotificationFragment {
            val fragment = AttendanceNotificationFragment()
            fragment.arguments = generateBundle(data)
            return fragment
        }
    }
}
