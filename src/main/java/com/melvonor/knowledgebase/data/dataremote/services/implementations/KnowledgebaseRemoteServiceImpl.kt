/*
 * Delegating implementation that RepositoryProvider wraps around each Retrofit-built service.
 */
package com.melvonor.knowledgebase.data.dataremote.services.implementations

import com.melvonor.knowledgebase.data.dataremote.models.KnowledgebaseRemote
import com.melvonor.knowledgebase.data.dataremote.models.ProfileKnowledgebaseRemote
import com.melvonor.knowledgebase.data.dataremote.services.KnowledgebaseRemoteService
import io.reactivex.Single

/** Forwards every call unchanged to the wrapped service. */
class KnowledgebaseRemoteServiceImpl(private val remoteService: KnowledgebaseRemoteService) :
    KnowledgebaseRemoteService {

    override fun getKnowledgebase(path: String, headers: Map<String, String>): Single<List<KnowledgebaseRemote>> =
        remoteService.getKnowledgebase(path, headers)

    /**
     * Same pass-through as getKnowledgebase; the response is decoded as profiles instead.
     */
    override fun getProfiles(path: String, headers: Map<String, String>): Single<List<ProfileKnowledgebaseRemote>> =
        remoteService.getProfiles(path, headers)
}
