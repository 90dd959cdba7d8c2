/*
 * Turns domain profiles into filter dialog rows, one per profile in order, marking which ones are
 * checked.
 */
package com.melvonor.knowledgebase.presentation.mappers

import com.melvonor.core.presentation.mappers.DomainMapper
import com.melvonor.knowledgebase.domain.models.ProfileKnowledgebase
import com.melvonor.knowledgebase.presentation.models.ProfileKnowledgebaseUi

/** Checks the profiles whose id is in [checkedIds]. */
class ProfileKnowledgebaseDomainMapper(private val checkedIds: Set<String>) :
    DomainMapper<List<ProfileKnowledgebase>, List<ProfileKnowledgebaseUi>> {
    /**
     * Ids missing from the set leave the profile unchecked. For example, the set {"2"} with
     * profiles 1, 2 and 3 checks only 2, and an empty set checks none.
     */
    override fun mapToUi(data: List<ProfileKnowledgebase>): List<ProfileKnowledgebaseUi> =
        data.map { ProfileKnowledgebaseUi(it.id, it.name, it.id in checkedIds) }
}
