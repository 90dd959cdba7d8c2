package com.melvonor.knowledgebase.domain.models

/** A category (null [url]) with its [subcategories], or an article whose page is at [url]. */
data class Knowledgebase(
    val id: String,
    val title: String,
    val url: String?,
    val subcategories: List<Knowledgebase>
)
