package com.melvonor.knowledgebase.presentation.models

import com.melvonor.core.presentation.recyclerviews.adapters.models.UiItem

/** A row of the knowledge base list. */
sealed class KnowledgebaseUiItem : UiItem {

    /** A category (null [url]), opened on its children, or an article, opened on its page. */
    data class BaseUi(
        val id: String,
        val title: String,
        val url: String?,
        val subcategories: List<KnowledgebaseUiItem>
    ) : KnowledgebaseUiItem() {
        /**
         * Only a null url makes a category; any other url makes an article.
         */
        override fun getType(): Int = if (url == null) TYPE_CATEGORY else TYPE_ARTICLE
    }

    /** Shown alone when a search matches no article. */
    data object EmptyUi : KnowledgebaseUiItem() {
        override fun getType(): Int = TYPE_EMPTY
    }

    companion object {
        /**
         * These values double as RecyclerView view types, so they must stay distinct.
         */
        const val TYPE_CATEGORY = 0
        const val TYPE_ARTICLE = 1
        const val TYPE_EMPTY = 2
    }
}
