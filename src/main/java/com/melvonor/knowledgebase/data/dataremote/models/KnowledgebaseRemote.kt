package com.melvonor.knowledgebase.data.dataremote.models

/**
 * A category (no [url], its children in [subcategories]) or an article (its page at [url]).
 */
data class KnowledgebaseRemote(
    val id: String,
    val title: String,
    val url: String? = null,
    val subcategories: List<KnowledgebaseRemote> = emptyList()
)
