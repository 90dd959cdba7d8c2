/*
 * Turns the domain tree into list rows node by node, keeping order and recursing into children.
 */
package com.melvonor.knowledgebase.presentation.mappers

import com.melvonor.core.presentation.mappers.DomainMapper
import com.melvonor.knowledgebase.domain.models.Knowledgebase
import com.melvonor.knowledgebase.presentation.models.KnowledgebaseUiItem

object KnowledgebaseDomainMapper : DomainMapper<List<Knowledgebase>, List<KnowledgebaseUiItem.BaseUi>> {
    /**
     * Children become rows as well, which is what KnowledgebaseViewModel's search walks.
     */
    override fun mapToUi(data: List<Knowledgebase>): List<KnowledgebaseUiItem.BaseUi> =
        data.map { KnowledgebaseUiItem.BaseUi(it.id, it.title, it.url, mapToUi(it.subcategories)) }
}
