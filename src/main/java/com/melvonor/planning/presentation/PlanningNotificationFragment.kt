/*
 * Lists the changes carried by a planning notification using the shared notification screen.
 * listData decodes them through the activity-scoped view model, and dataAdapter draws each change
 * with the planning list's row view.
 */
package com.melvonor.planning.presentation

import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.melvonor.core.notification.presentation.NotificationActivity
import com.melvonor.core.notification.presentation.NotificationFragment
import com.melvonor.core.notification.presentation.adapter.NotificationAdapter
import com.melvonor.core.notification.presentation.model.NotificationItemUi
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.planning.presentation.adapter.PlanningItemViewHolder
import com.melvonor.planning.utils.navargs.PlanningNotificationFragmentNavigator

class PlanningNotificationFragment : NotificationFragment<PlanningNotificationItemUi>() {

    /**
     * Scoped to the activity, so the fragment shares the instance with anything else in the same
     * activity.
     */
    override val viewModel by activityViewModels<PlanningNotificationViewModel>()

    /**
     * Wraps a PlanningItemViewHolder built without a click handler, so rows here do not react to
     * taps. The cast in bind assumes that only PlanningNotificationItemUi items reach this holder.
     */
    override val dataAdapter: NotificationAdapter = object : NotificationAdapter() {
        override fun onCreateViewHolderData(parent: ViewGroup): BaseViewHolder<NotificationItemUi> {
            val holder = PlanningItemViewHolder(parent)
            return object : BaseViewHolder<NotificationItemUi>(holder.itemView) {
                override fun bind(item: NotificationItemUi) = holder.bind((item as PlanningNotificationItemUi).planning)
            }
        }
    }

    /**
     * From the notification centre the data is the route's argument, from a system notification
     * the intent's; null when unreadable.
     */
    override val listData by lazy {
        arguments?.let { arguments ->
            val key = PlanningNotificationFragmentNavigator.argName.takeIf { arguments.containsKey(it) }
                ?: NotificationActivity.NOTIFICATION_DATA
            // Any exception while decoding, including a missing string, yields null instead of
            // crashing the screen.
            runCatching { viewModel.getDataFromBundle(requireContext(), arguments, key) }.getOrNull()
        }
    }

    companion object {
        /**
         * The data string is stored in the arguments, where listData reads it on first access.
         */
        fun newInstance(data: String) = PlanningNotificationFragment().apply { arguments = generateBundle(data) }
    }
}
