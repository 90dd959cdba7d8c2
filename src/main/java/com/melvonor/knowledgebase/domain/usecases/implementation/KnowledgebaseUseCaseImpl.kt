/*
 * Passes the repository's remote and cached trees straight through.
 */
package com.melvonor.knowledgebase.domain.usecases.implementation

import com.melvonor.knowledgebase.domain.boundaries.KnowledgebaseRepository
import com.melvonor.knowledgebase.domain.models.Knowledgebase
import com.melvonor.knowledgebase.domain.usecases.KnowledgebaseUseCase
import io.reactivex.Single

class KnowledgebaseUseCaseImpl(private val repository: KnowledgebaseRepository) : KnowledgebaseUseCase {
    /**
     * Each read asks the repository again, and the repository builds a new request.
     */
    override val remote: Single<List<Knowledgebase>>
        get() = repository.knowledgebase

    /**
     * The cached tree, from the repository's caching client.
     */
    override val cache: Single<List<Knowledgebase>>
        get() = repository.knowledgebaseCache
}
