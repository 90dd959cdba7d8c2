/*
 * Holds the user fields read from local preferences before they are mapped to the domain.
 */
package com.melvonor.studentcard.data.datalocal.models

data class UserInfoCache(val firstName: String,
                         val lastName: String,
                         val program: String,
                         val promotion: String,
                         val picture: String)
