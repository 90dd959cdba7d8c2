/*
 * Lists notification rows through DiffUtil in two view types. Group titles are drawn by a private
 * holder built from a bare text view. Data rows use holders that the feature creates in
 * onCreateViewHolderData. Binding is the same for both, each holder receiving its own item.
 */
package com.melvonor.core.notification.presentation.adapter

import android.util.TypedValue
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.google.android.material.textview.MaterialTextView
import com.melvonor.core.notification.presentation.model.NotificationItemUi
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder

/**
 * Shows the group titles itself; a feature only creates the holders of its own rows.
 */
abstract class NotificationAdapter :
    ListAdapter<NotificationItemUi, BaseViewHolder<NotificationItemUi>>(DIFF_UTIL) {

    abstract fun onCreateViewHolderData(parent: ViewGroup): BaseViewHolder<NotificationItemUi>

    /**
     * A TitleItemUi gives TYPE_TITLE, anything else TYPE_DATA; onCreateViewHolder relies on this
     * to pick the holder.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is NotificationItemUi.TitleItemUi) TYPE_TITLE else TYPE_DATA

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<NotificationItemUi> =
        if (viewType == TYPE_TITLE) TitleViewHolder(parent) else onCreateViewHolderData(parent)

    override fun onBindViewHolder(holder: BaseViewHolder<NotificationItemUi>, position: Int) {
        holder.bind(getItem(position))
    }

    private class TitleViewHolder(parent: ViewGroup) :
        BaseViewHolder<NotificationItemUi>(MaterialTextView(parent.context).apply {
            /**
             * 16 dp turned into pixels: at density 2.0 this is 32 px on the sides and top and 16
             * px below.
             */
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding / 2)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        }) {
        // The cast holds because this holder is only created for TYPE_TITLE positions.
        override fun bind(item: NotificationItemUi) {
            (itemView as MaterialTextView).text = (item as NotificationItemUi.TitleItemUi).title
        }
    }

    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_DATA = 1

        /**
         * Identity and content checks are left to the items' own methods.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<NotificationItemUi>() {
            override fun areItemsTheSame(oldItem: NotificationItemUi, newItem: NotificationItemUi) =
                oldItem.areItemsTheSame(newItem)

            override fun areContentsTheSame(oldItem: NotificationItemUi, newItem: NotificationItemUi) =
                oldItem.areContentSame(newItem)
        }
    }
}
