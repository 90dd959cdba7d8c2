/*
 * Turns remote profiles into domain profiles, one for one, keeping id, name and order.
 */
package com.melvonor.knowledgebase.data.dataremote.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.knowledgebase.data.dataremote.models.ProfileKnowledgebaseRemote
import com.melvonor.knowledgebase.domain.models.ProfileKnowledgebase

object ProfileKnowledgebaseRemoteMapper :
    RemoteMapper<List<ProfileKnowledgebaseRemote>, List<ProfileKnowledgebase>> {
    /**
     * An empty response gives an empty list.
     */
    override fun mapToDomain(dataRemote: List<ProfileKnowledgebaseRemote>): List<ProfileKnowledgebase> =
        dataRemote.map { ProfileKnowledgebase(it.id, it.name) }
}
