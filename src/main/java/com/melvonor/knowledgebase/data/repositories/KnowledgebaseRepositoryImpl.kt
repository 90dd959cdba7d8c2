/*
 * Gives the domain layer the knowledge base tree and the profile list. Each comes from a service
 * call whose result goes through BaseRepositoryResponseHandler.handleResult with the matching
 * mapper. The properties are getters, so every read builds a new request.
 */
package com.melvonor.knowledgebase.data.repositories

import com.melvonor.core.data.BaseRepositoryResponseHandler
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.knowledgebase.data.dataremote.mappers.KnowledgebaseRemoteMapper
import com.melvonor.knowledgebase.data.dataremote.mappers.ProfileKnowledgebaseRemoteMapper
import com.melvonor.knowledgebase.data.dataremote.services.KnowledgebaseRemoteService
import com.melvonor.knowledgebase.domain.boundaries.KnowledgebaseRepository
import com.melvonor.knowledgebase.domain.models.Knowledgebase
import com.melvonor.knowledgebase.domain.models.ProfileKnowledgebase
import io.reactivex.Single

/**
 * Reads [config]'s path with its headers: through [remoteService], or through [cacheService],
 * whose client answers from the HTTP cache within maxStale.
 */
class KnowledgebaseRepositoryImpl(
    private val remoteService: KnowledgebaseRemoteService,
    private val cacheService: KnowledgebaseRemoteService,
    private val config: RemoteConfigObject
) : KnowledgebaseRepository {

    /**
     * Tree from the client without the HTTP cache.
     */
    override val knowledgebase: Single<List<Knowledgebase>>
        get() = BaseRepositoryResponseHandler.handleResult(
            remoteService.getKnowledgebase(config.path, config.headers), KnowledgebaseRemoteMapper
        )

    /**
     * Same path and headers as knowledgebase, but through the caching client.
     */
    override val knowledgebaseCache: Single<List<Knowledgebase>>
        get() = BaseRepositoryResponseHandler.handleResult(
            cacheService.getKnowledgebase(config.path, config.headers), KnowledgebaseRemoteMapper
        )

    /**
     * Profiles use the same config path as the tree. Only the response type differs, so the list
     * returned depends on the path the config holds.
     */
    override val profiles: Single<List<ProfileKnowledgebase>>
        get() = BaseRepositoryResponseHandler.handleResult(
            remoteService.getProfiles(config.path, config.headers), ProfileKnowledgebaseRemoteMapper
        )
}
