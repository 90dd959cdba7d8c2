/*
 * Declares the student card and user info reads, each delivered as a single-value reactive result.
 */
package com.melvonor.studentcard.domain.usecases

import com.melvonor.studentcard.domain.models.StudentCard
import com.melvonor.studentcard.domain.models.UserInfo

import io.reactivex.Single

interface StudentCardUseCase {
    fun getStudentCard(): Single<StudentCard>
    fun getUserInfo(): Single<UserInfo>
}
