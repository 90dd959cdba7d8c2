/*
 * Display copy of the card attributes; every field is nullable, so missing values pass through.
 */
package com.melvonor.studentcard.presentation.models

data class StudentCardAttributesUi(
    val birthdate: String?,
    val expirationDate: String?,
    val customAttribute: List<String>?,
    val studentNumber: String?,
    val schoolYear: String?
)
