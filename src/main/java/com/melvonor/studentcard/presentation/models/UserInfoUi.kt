/*
 * Carries the user fields that StudentCardViewModel publishes through onUserInfo, all as plain
 * strings.
 */
package com.melvonor.studentcard.presentation.models

data class UserInfoUi(
    val firstName: String,
    val lastName: String,
    val program: String,
    val promotion: String,
    val picture: String
)
