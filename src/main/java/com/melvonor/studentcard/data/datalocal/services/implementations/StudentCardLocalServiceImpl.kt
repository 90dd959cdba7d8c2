/*
 * Reads the user fields from the preferences store once, when getUserInfo is called, and wraps
 * them in an already-completed Single.
 */
package com.melvonor.studentcard.data.datalocal.services.implementations

import com.melvonor.core.utils.sharedpreference.UserSharedPreferencesUtils
import com.melvonor.studentcard.data.datalocal.models.UserInfoCache
import com.melvonor.studentcard.data.datalocal.services.StudentCardLocalService
import io.reactivex.Single

class StudentCardLocalServiceImpl(private val localService: UserSharedPreferencesUtils) : StudentCardLocalService {
    override fun getUserInfo(): Single<UserInfoCache> {
        with(localService){
            val firstName = firstname
            val lastName = lastname
            // Only the first program is kept. An empty list gives an empty string, which avoids
            // the exception that first() throws on an empty list.
            val program = if (programs.isEmpty()){""} else{programs.first()}
            val promotion = promotion
            val picture= picture
            return Single.just(UserInfoCache(firstName, lastName, program, promotion, picture))
        }
    }
}
