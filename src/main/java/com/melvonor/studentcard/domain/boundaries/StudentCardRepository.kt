/*
 * Domain boundary giving the card and the user info each as a one-shot RxJava Single.
 */
package com.melvonor.studentcard.domain.boundaries

import com.melvonor.studentcard.domain.models.StudentCard
import com.melvonor.studentcard.domain.models.UserInfo
import io.reactivex.Single

interface StudentCardRepository {
    fun getStudentCard(): Single<StudentCard>
    fun getUserInfo(): Single<UserInfo>
}
