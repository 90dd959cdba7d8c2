/*
 * Shows the notification centre's entries as a RecyclerView list. onCreateViewHolder inflates
 * notification_item and onBindViewHolder hands the row's item to ViewHolder.bind. bind then asks
 * the four constructor callbacks for the texts, the icon and the tap action that match the item's
 * type and data. Rows are diffed by equality of the whole item.
 */
package com.melvonor.core.notificationcenter.presentation.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.melvonor.core.R
import com.melvonor.core.notificationcenter.presentation.model.NotificationCenterTypeUi
import com.melvonor.core.notificationcenter.presentation.model.NotificationCenterUi
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder

/**
 * The notification centre's rows; what a row shows and what a tap opens come from the screen,
 * by the row's type and data.
 */
class NotificationCenterAdapter(
    private val getTitle: (NotificationCenterTypeUi, String) -> String,
    private val getDescription: (NotificationCenterTypeUi, String) -> String,
    private val getIcon: (NotificationCenterTypeUi, String) -> Int,
    private val open: (NotificationCenterTypeUi, String) -> Unit
) : ListAdapter<NotificationCenterUi, NotificationCenterAdapter.ViewHolder>(DIFF_UTIL) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(parent.inflateLayout(R.layout.notification_item))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(itemView: View) : BaseViewHolder<NotificationCenterUi>(itemView) {
        // The !! throws when the holder is created if notification_item lacks one of these ids.
        private val title = itemView.findViewById<TextView>(R.id.notification_center_title)!!
        private val description = itemView.findViewById<TextView>(R.id.notification_center_description)!!
        private val icon = itemView.findViewById<ImageView>(R.id.notification_center_type_icon)!!

        // Runs again each time a recycled holder is bound, so the click listener is replaced and a
        // tap always opens the item bound last.
        override fun bind(item: NotificationCenterUi) {
            title.text = getTitle(item.type, item.data)
            description.text = getDescription(item.type, item.data)
            icon.setImageResource(getIcon(item.type, item.data))
            itemView.setOnClickListener { open(item.type, item.data) }
        }
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<NotificationCenterUi>() {
            // Items match only when type, data and date are all equal, so a changed row is removed
            // and inserted rather than updated. areContentsTheSame is reached only for equal items
            // and so returns true.
            override fun areItemsTheSame(oldItem: NotificationCenterUi, newItem: NotificationCenterUi) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: NotificationCenterUi, newItem: NotificationCenterUi) =
                oldItem == newItem
        }
    }
}
