/*
 * Fulfils the student card use case by passing each call straight to the repository and returning
 * its Single unchanged, so nothing is cached, mapped or scheduled here.
 */
package com.melvonor.studentcard.domain.usecases.implementation

import com.melvonor.studentcard.domain.boundaries.StudentCardRepository
import com.melvonor.studentcard.domain.models.StudentCard
import com.melvonor.studentcard.domain.models.UserInfo
import com.melvonor.studentcard.domain.usecases.StudentCardUseCase

import io.reactivex.Single

class StudentCardUseCaseImpl(
    private val repository: StudentCardRepository
) : StudentCardUseCase {

    override fun getStudentCard(): Single<StudentCard> =
        repository.getStudentCard()

    override fun getUserInfo(): Single<UserInfo> =
        repository.getUserInfo()
}
