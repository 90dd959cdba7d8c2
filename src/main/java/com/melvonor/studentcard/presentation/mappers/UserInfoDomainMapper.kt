/*
 * Maps a domain UserInfo to UserInfoUi by passing first name, last name, program, promotion and
 * picture by position, in that order.
 */
package com.melvonor.studentcard.presentation.mappers

import com.melvonor.core.presentation.mappers.DomainMapper
import com.melvonor.studentcard.domain.models.UserInfo
import com.melvonor.studentcard.presentation.models.UserInfoUi

internal object UserInfoDomainMapper : DomainMapper<UserInfo, UserInfoUi> {
    override fun mapToUi(data: UserInfo) =
        UserInfoUi(data.firstName, data.lastName, data.program, data.promotion, data.picture)
}
