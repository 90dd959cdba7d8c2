/*
 * Wraps a StudentCardRemoteService and forwards each call to it unchanged, so the repository gets
 * the Retrofit-generated service through this plain class.
 */
package com.melvonor.studentcard.data.dataremote.services.implementations

import com.melvonor.studentcard.data.dataremote.models.StudentCardResponseRemote
import com.melvonor.studentcard.data.dataremote.services.StudentCardRemoteService
import io.reactivex.Single

class StudentCardRemoteServiceImpl(private val remoteService: StudentCardRemoteService) : StudentCardRemoteService {

    override fun getStudentCard(path: String, headers: Map<String, String>): Single<StudentCardResponseRemote> {
        return remoteService.getStudentCard(path, headers)
    }
}
