/*
 * Turns a cached user record into the domain UserInfo by copying each of its five fields
 * unchanged.
 */
package com.melvonor.studentcard.data.datalocal.mappers

import com.melvonor.studentcard.data.datalocal.models.UserInfoCache
import com.melvonor.studentcard.domain.models.UserInfo

object UserInfoCacheMapper {
    fun mapToDomain(userInfoCache: UserInfoCache): UserInfo {
        with(userInfoCache) {
            return UserInfo(firstName, lastName, program, promotion, picture)
        }
    }
}
