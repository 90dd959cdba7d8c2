/*
 * Row holder whose subclasses fill the row's views from one item in bind.
 */
package com.melvonor.core.presentation.recyclerviews.adapters.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}
