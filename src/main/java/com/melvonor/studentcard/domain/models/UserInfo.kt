/*
 * Domain user profile; all five fields are non-null strings.
 */
package com.melvonor.studentcard.domain.models

data class UserInfo(
    val firstName: String,
    val lastName: String,
    val program: String,
    val promotion: String,
    val picture: String
)
