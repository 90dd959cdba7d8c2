/*
 * Retrofit contract that fetches a student card as an RxJava Single.
 */
package com.melvonor.studentcard.data.dataremote.services

import com.melvonor.studentcard.data.dataremote.models.StudentCardResponseRemote
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface StudentCardRemoteService {
    /**
     * encoded = true keeps slashes in the path unescaped.
     */
    @GET("{path}")
    fun getStudentCard(@Path("path", encoded = true) path: String, @HeaderMap headers: Map<String, String>): Single<StudentCardResponseRemote>
}
