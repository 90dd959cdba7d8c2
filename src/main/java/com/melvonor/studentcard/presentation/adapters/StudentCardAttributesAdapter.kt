/*
 * Shows a list of title and value pairs in a RecyclerView, one row per StudentCardUserAttributeUi.
 * The base adapter gets that model's DIFF_UTIL callback for list updates. onCreateViewHolder
 * inflates the field row layout, and each holder writes the title and value into the row's two
 * text views.
 */
package com.melvonor.studentcard.presentation.adapters

import android.view.View
import android.view.ViewGroup
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.BaseStaticListAdapter
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.studentcard.R
import com.melvonor.studentcard.databinding.StudentCardFieldItemBinding
import com.melvonor.studentcard.presentation.models.StudentCardUserAttributeUi

internal class StudentCardAttributesAdapter :
    BaseStaticListAdapter.SimpleItemStaticAdapter<StudentCardUserAttributeUi>(StudentCardUserAttributeUi.DIFF_UTIL) {

    inner class ViewHolder(itemView: View) : BaseViewHolder<StudentCardUserAttributeUi>(itemView) {
        /**
         * The binding is created once per holder from the inflated row, so bind only has to set
         * text on views it already holds.
         */
        private val binding = StudentCardFieldItemBinding.bind(itemView)

        override fun bind(item: StudentCardUserAttributeUi) {
            binding.title.setText(item.title)
            binding.content.setText(item.value)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflateLayout(R.layout.student_card_field_item))
}
