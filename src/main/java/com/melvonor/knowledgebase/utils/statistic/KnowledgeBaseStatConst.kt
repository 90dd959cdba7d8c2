package com.melvonor.knowledgebase.utils.statistic

import com.melvonor.core.extensions.takeIfNotNullOrBlank

/** Each function returns the caller's key unless it is null or blank, then a fixed default. */
object KnowledgeBaseStatConst {
    /**
     * For example, null, "" or " " give "knowledgebase", while "faq" gives "faq".
     */
    fun clickOnKnowledgeBaseKey(key: String? = null): String =
        key.takeIfNotNullOrBlank() ?: "knowledgebase"

    fun clickOnKnowledgeBaseSearchKey(key: String? = null): String =
        key.takeIfNotNullOrBlank() ?: "knowledgebase_search"

    fun clickOnKnowledgeBaseProfilsKey(key: String? = null): String =
        key.takeIfNotNullOrBlank() ?: "knowledgebase_profils"

    fun clickOnKnowledgeBaseProfilsSubscriptionKey(key: String? = null): String =
        key.takeIfNotNullOrBlank() ?: "knowledgebase_profils_subscription"
}
