package com.melvonor.quickaccessdirectory.data.dataremote.services

import com.melvonor.quickaccessdirectory.data.dataremote.models.DirectoryRemote
import com.melvonor.quickaccessdirectory.data.dataremote.models.QuickAccessListRemote
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query

interface QuickAccessDirectoryRemoteService {

    /**
     * The path from the config fills the whole relative URL. Retrofit encodes this value, so a "/"
     * in it is sent as "%2F".
     */
    @GET("{path}")
    fun getQuickAccess(@Path("path") path: String, @HeaderMap headers: Map<String, String>): Single<QuickAccessListRemote>

    /**
     * Searches the directory by free text, or reads one entry by its uid; a null query parameter
     * is left out of the request.
     */
    @GET("{path}")
    fun getDirectory(
        @Path("path") path: String,
        @HeaderMap headers: Map<String, String>,
        @Query("search") search: String? = null,
        @Query("uid") uid: String? = null
    ): Single<List<DirectoryRemote>>
}
