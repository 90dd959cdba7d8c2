package com.melvonor.otherservices.data.dataremote.services

import com.melvonor.otherservices.data.dataremote.models.OtherServiceRemote
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface OtherServicesRemoteService {

    /**
     * encoded = true keeps slashes, so a path like a/b is not sent as a%2Fb.
     */
    @GET("{path}")
    fun getOtherServices(
        @Path("path", encoded = true) path: String,
        @HeaderMap headers: Map<String, String>
    ): Single<List<OtherServiceRemote>>
}
