/*
 * Domain student card: a timestamp string paired with its card data.
 */
package com.melvonor.studentcard.domain.models

data class StudentCard(
    val timestamp: String,
    val studentCardData: StudentCardData
)
