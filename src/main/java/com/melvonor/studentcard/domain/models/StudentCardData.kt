/*
 * Card payload; expiresIn is the only non-null field here.
 */
package com.melvonor.studentcard.domain.models

data class StudentCardData(
    val signature: String?,
    val expiresIn: Int,
    val barcode: String?,
    val attributes: StudentCardAttributes?
)
