/*
 * Retrofit interface that fetches an attendance list as an RxJava Single. The caller supplies the
 * relative URL and the headers on each call.
 */
package com.melvonor.attendance.data.dataremote.services

import com.melvonor.attendance.data.dataremote.models.AttendanceListRemote

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface AttendanceRemoteService {

    @GET("{path}")
    fun getAttendance(@Path("path") path: String, @HeaderMap headers: Map<String, String>): Single<AttendanceListRemote>
}
