/*
 * Contract for reading the cached user info as a one-shot reactive Single.
 */
package com.melvonor.studentcard.data.datalocal.services

import com.melvonor.studentcard.data.datalocal.models.UserInfoCache
import io.reactivex.Single

interface StudentCardLocalService {
    fun getUserInfo(): Single<UserInfoCache>
}
