package com.melvonor.core.presentation.recyclerviews.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder

/**
 * A list shown as submitted: subclasses create the view holders, each row is bound through
 * [BaseViewHolder.bind].
 */
abstract class BaseStaticListAdapter<T, VH : BaseViewHolder<T>>(diff: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, VH>(diff) {

    /**
     * Every subclass binds the same way: the holder gets the row at position in the list last
     * submitted.
     */
    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(getItem(position))

    /** One kind of row. */
    abstract class SimpleItemStaticAdapter<T>(diff: DiffUtil.ItemCallback<T>) :
        BaseStaticListAdapter<T, BaseViewHolder<T>>(diff)
}
