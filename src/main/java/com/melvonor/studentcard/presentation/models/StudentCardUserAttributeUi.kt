/*
 * Holds one labelled value for an attribute row, along with the diff callback that the attributes
 * adapter uses.
 */
package com.melvonor.studentcard.presentation.models

import androidx.recyclerview.widget.DiffUtil

data class StudentCardUserAttributeUi(
    val title: String,
    val value: String
) {
    companion object {
        val DIFF_UTIL = object : DiffUtil.ItemCallback<StudentCardUserAttributeUi>() {
            // Every pair counts as the same item, so edits rebind rows in place.
            override fun areItemsTheSame(
                oldItem: StudentCardUserAttributeUi,
                newItem: StudentCardUserAttributeUi
            ): Boolean = true

            // Compares both fields: ("Year","2") to ("Year","3") differs, so that row rebinds.
            override fun areContentsTheSame(
                oldItem: StudentCardUserAttributeUi,
                newItem: StudentCardUserAttributeUi
            ): Boolean = oldItem.title == newItem.title && oldItem.value == newItem.value
        }
    }
}
