/*
 * Declares the Retrofit endpoints for the planning and its groups. Each returns a Single that the
 * repository maps.
 */
package com.melvonor.planning.data.dataremote.services

import com.melvonor.planning.data.dataremote.models.PlanningGroupsRemote
import com.melvonor.planning.data.dataremote.models.PlanningListRemote
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface PlanningRemoteService {

    /**
     * The relative URL is the config's path; headers are sent as given.
     */
    @GET("{path}")
    fun getPlanning(@Path("path", encoded = true) path: String, @HeaderMap headers: Map<String, String>): Single<PlanningListRemote>

    /**
     * Has the same call shape as getPlanning. Because the path is marked encoded, slashes and
     * query parts in the config's path reach the URL without being escaped again.
     */
    @GET("{path}")
    fun getPlanningGroups(@Path("path", encoded = true) path: String, @HeaderMap headers: Map<String, String>): Single<PlanningGroupsRemote>
}
