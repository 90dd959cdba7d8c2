/*
 * Binds one knowledge base row, taking highlighting and click handling from the adapter that
 * created it.
 */
package com.melvonor.knowledgebase.presentation.adapter.viewholder

import android.view.View
import android.widget.TextView
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.knowledgebase.R
import com.melvonor.knowledgebase.presentation.adapter.KnowledgebaseAdapter
import com.melvonor.knowledgebase.presentation.models.KnowledgebaseUiItem

/** A category or article row (title, chevron on categories), or the search's empty row. */
class KnowledgebaseViewHolder(itemView: View, private val adapter: KnowledgebaseAdapter) :
    BaseViewHolder<KnowledgebaseUiItem>(itemView) {

    override fun bind(item: KnowledgebaseUiItem) {
        // The empty row's layout is static, so there is nothing to bind.
        if (item !is KnowledgebaseUiItem.BaseUi) return
        // Bolding follows the adapter's queryStr at bind time.
        itemView.findViewById<TextView>(R.id.title)!!.text = adapter.highlight(item.title)
        itemView.findViewById<View>(R.id.chevron_type)!!.visibility =
            if (item.url == null) View.VISIBLE else View.GONE
        // Set on every bind so that a recycled view opens the item it now shows.
        itemView.setOnClickListener { adapter.open(item) }
    }
}
