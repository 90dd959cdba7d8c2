/*
 * Binds messages to list rows. Each row shows a fixed icon, the title, the date formatted by
 * DateUtils and an unread marker, and hands its message to onClick when tapped. Diffing matches
 * rows by message ID and counts any change to a field as a content change.
 */
package com.melvonor.messaging.presentation.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.BaseStaticListAdapter
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.core.utils.DateUtils
import com.melvonor.messaging.R
import com.melvonor.messaging.domain.models.Message

/** The rows of a messaging tab; a tap on one hands its message to [onClick]. */
class MessagingListAdapter(private val onClick: (Message) -> Unit) :
    BaseStaticListAdapter.SimpleItemStaticAdapter<Message>(Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Message> =
        ViewHolder(parent.inflateLayout(R.layout.messaging_list_item))

    private inner class ViewHolder(itemView: View) : BaseViewHolder<Message>(itemView) {
        override fun bind(item: Message) {
            // Every row gets the same core drawable, whatever the message.
            ViewCompat.requireViewById<ImageView>(itemView, R.id.icon).setImageResource(com.melvonor.core.R.drawable.ic_campaign)
            ViewCompat.requireViewById<TextView>(itemView, R.id.title).text = item.title
            ViewCompat.requireViewById<TextView>(itemView, R.id.date_time).text = DateUtils.convertDateTimestampToMmmDLocale(item.date)
            // The marker shows only while read is false. A message read elsewhere loses it once a
            // list with read set to true is submitted.
            ViewCompat.requireViewById<View>(itemView, R.id.read_indicator).isVisible = !item.read
            // The listener is set again on every bind, so a recycled row reports the message it
            // now holds, not the one it held before.
            itemView.setOnClickListener { onClick(item) }
        }
    }

    private object Diff : DiffUtil.ItemCallback<Message>() {
        /**
         * Rows keep their identity across updates as long as the id is the same, even if the title
         * or read state changes.
         */
        override fun areItemsTheSame(oldItem: Message, newItem: Message) = oldItem.id == newItem.id
        /**
         * Data class equality compares all five fields, so a change to the read flag alone redraws
         * the row.
         */
        override fun areContentsTheSame(oldItem: Message, newItem: Message) = oldItem == newItem
    }
}
