/*
 * Shows attendance entries inside the shared notification list. The inherited adapter calls
 * onCreateViewHolderData to get a holder over the inflated attendance row. Each holder's bind then
 * writes one item's title, times and details into its views.
 */
package com.melvonor.attendance.presentation.adapter

import android.view.View
import android.view.ViewGroup

import com.melvonor.attendance.R
import com.melvonor.attendance.databinding.AttendanceListItemBinding
import com.melvonor.attendance.presentation.models.AttendanceNotificationItemUi
import com.melvonor.core.notification.presentation.adapter.NotificationAdapter
import com.melvonor.core.notification.presentation.model.NotificationItemUi
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.core.utils.DateUtils

internal class AttendanceNotificationAdapter : NotificationAdapter() {
    override fun onCreateViewHolderData(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            parent.inflateLayout(R.layout.attendance_list_item)
        )
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder<NotificationItemUi>(itemView) {

        private val binding = AttendanceListItemBinding.bind(itemView)

        override fun bind(item: NotificationItemUi) {
            // Casts the item for the rest of bind; any other NotificationItemUi type here throws
            // ClassCastException.
            item as AttendanceNotificationItemUi.AttendanceItemUi
            with(binding) {
                this.title.text = item.title
                // Both the date and the start time are formatted from item.start; only the end
                // time reads item.end.
                this.date.text = DateUtils.convertDateTimestampToMmmDLocale(item.start)
                this.startTime.text = DateUtils.convertDateTimestampToShortTime(item.start)
                this.endTime.text = DateUtils.convertDateTimestampToShortTime(item.end)
                // Blank or whitespace-only details show a dash instead of an empty view.
                this.details.text = item.details.ifBlank { "-" }
            }
        }
    }
}
