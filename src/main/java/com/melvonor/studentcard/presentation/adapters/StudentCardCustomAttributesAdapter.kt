/*
 * Shows a list of plain strings in a RecyclerView, one per row. Its private diff callback goes to
 * the base adapter, and each holder writes its string into the row's single text view.
 */
package com.melvonor.studentcard.presentation.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.BaseStaticListAdapter
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.studentcard.R
import com.melvonor.studentcard.databinding.StudentCardCustomFieldItemBinding

internal class StudentCardCustomAttributesAdapter :
    BaseStaticListAdapter.SimpleItemStaticAdapter<String>(DIFF_UTIL) {
    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<String>() {
            // Any two strings count as the same item, so a changed entry is reported as a content
            // change and its row rebinds in place rather than moving.
            override fun areItemsTheSame(
                oldItem: String,
                newItem: String
            ): Boolean = true

            // Equal strings skip the rebind: "A" to "A" keeps the row as it is, while "A" to "B"
            // rebinds it.
            override fun areContentsTheSame(
                oldItem: String,
                newItem: String
            ): Boolean = oldItem == newItem
        }
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder<String>(itemView) {
        private val binding = StudentCardCustomFieldItemBinding.bind(itemView)

        override fun bind(item: String) {
            binding.textView.setText(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflateLayout(R.layout.student_card_custom_field_item))
}
