/*
 * Pairs the card's timestamp string with its display data; neither may be null.
 */
package com.melvonor.studentcard.presentation.models

data class StudentCardUi(
    val timestamp: String,
    val studentCardDataUi: StudentCardDataUi,
)
