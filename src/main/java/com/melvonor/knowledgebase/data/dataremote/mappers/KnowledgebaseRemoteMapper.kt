/*
 * Turns the remote knowledge base tree into domain nodes, one for one, recursing into each node's
 * children.
 */
package com.melvonor.knowledgebase.data.dataremote.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.knowledgebase.data.dataremote.models.KnowledgebaseRemote
import com.melvonor.knowledgebase.domain.models.Knowledgebase

/** Maps the tree as it comes, children included, order kept. */
object KnowledgebaseRemoteMapper : RemoteMapper<List<KnowledgebaseRemote>, List<Knowledgebase>> {
    /**
     * Recursion stops at nodes with empty subcategories, since mapping an empty list gives an
     * empty list.
     */
    override fun mapToDomain(dataRemote: List<KnowledgebaseRemote>): List<Knowledgebase> =
        dataRemote.map { Knowledgebase(it.id, it.title, it.url, mapToDomain(it.subcategories)) }
}
