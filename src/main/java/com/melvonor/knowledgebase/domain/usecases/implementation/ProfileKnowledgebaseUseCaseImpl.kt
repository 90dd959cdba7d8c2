/*
 * Hands out the repository's profile list unchanged; each read of profiles asks the repository for
 * a new Single.
 */
package com.melvonor.knowledgebase.domain.usecases.implementation

import com.melvonor.knowledgebase.domain.boundaries.KnowledgebaseRepository
import com.melvonor.knowledgebase.domain.models.ProfileKnowledgebase
import com.melvonor.knowledgebase.domain.usecases.ProfileKnowledgebaseUseCase
import io.reactivex.Single

class ProfileKnowledgebaseUseCaseImpl(private val repository: KnowledgebaseRepository) :
    ProfileKnowledgebaseUseCase {
    override val profiles: Single<List<ProfileKnowledgebase>>
        get() = repository.profiles
}
