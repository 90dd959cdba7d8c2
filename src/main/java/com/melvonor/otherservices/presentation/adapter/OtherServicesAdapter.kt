package com.melvonor.otherservices.presentation.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.BaseStaticListAdapter
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.otherservices.R
import com.melvonor.otherservices.presentation.models.OtherServiceUi

/** The folder and link rows, each row handed to [onClick]. */
class OtherServicesAdapter(private val onClick: (OtherServiceUi) -> Unit) :
    BaseStaticListAdapter.SimpleItemStaticAdapter<OtherServiceUi>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<OtherServiceUi> =
        ViewHolder(parent.inflateLayout(R.layout.other_services_item))

    private inner class ViewHolder(itemView: View) : BaseViewHolder<OtherServiceUi>(itemView) {
        override fun bind(item: OtherServiceUi) {
            (itemView as TextView).text = item.title
            // Reset each bind, since recycled holders change item.
            itemView.setOnClickListener { onClick(item) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<OtherServiceUi>() {
            // Rows match by id; for app screens the id is the route.
            override fun areItemsTheSame(oldItem: OtherServiceUi, newItem: OtherServiceUi) = oldItem.id == newItem.id
            // Equality covers children too, so a folder with new content rebinds.
            override fun areContentsTheSame(oldItem: OtherServiceUi, newItem: OtherServiceUi) = oldItem == newItem
        }
    }
}
