package com.melvonor.knowledgebase.domain.boundaries

import com.melvonor.knowledgebase.domain.models.Knowledgebase
import com.melvonor.knowledgebase.domain.models.ProfileKnowledgebase
import io.reactivex.Single

/** The knowledge base tree (remote or cached) or the profile list, from the repository's config. */
interface KnowledgebaseRepository {
    val knowledgebase: Single<List<Knowledgebase>>
    /**
     * In KnowledgebaseRepositoryImpl, this is the same tree as knowledgebase, read through the
     * HTTP cache.
     */
    val knowledgebaseCache: Single<List<Knowledgebase>>
    val profiles: Single<List<ProfileKnowledgebase>>
}
