/*
 * Optional card attributes; every field is nullable, so absent values stay null.
 */
package com.melvonor.studentcard.domain.models

data class StudentCardAttributes(
    val birthdate: String?,
    val expirationDate: String?,
    val customAttribute: List<String>?,
    val studentNumber: String?,
    val schoolYear: String?
)
