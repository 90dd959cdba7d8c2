/*
 * Card data for display; expiresIn is the only field that cannot be null.
 */
package com.melvonor.studentcard.presentation.models

data class StudentCardDataUi(
    val signature: String?,
    val expiresIn: Int,
    val barcode: String?,
    val attributes: StudentCardAttributesUi?,
)
