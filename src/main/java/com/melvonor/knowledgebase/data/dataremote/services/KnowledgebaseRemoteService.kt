/*
 * Retrofit description of the knowledge base's two GET calls, the tree and the profiles, each at a
 * path and with headers the caller gives.
 */
package com.melvonor.knowledgebase.data.dataremote.services

import com.melvonor.knowledgebase.data.dataremote.models.KnowledgebaseRemote
import com.melvonor.knowledgebase.data.dataremote.models.ProfileKnowledgebaseRemote
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface KnowledgebaseRemoteService {

    /** [path] is kept as given, slashes included (a category's path is `<path>/<id>`). */
    @GET("{path}")
    fun getKnowledgebase(
        @Path("path", encoded = true) path: String,
        @HeaderMap headers: Map<String, String>
    ): Single<List<KnowledgebaseRemote>>

    /**
     * Same path handling as getKnowledgebase; only the decoded response type differs.
     */
    @GET("{path}")
    fun getProfiles(
        @Path("path", encoded = true) path: String,
        @HeaderMap headers: Map<String, String>
    ): Single<List<ProfileKnowledgebaseRemote>>
}
