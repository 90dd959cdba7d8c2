/*
 * Turns the domain StudentCard into its UI model by copying the timestamp and mapping the nested
 * card data, and within that the optional attributes. Each step builds the UI class from the
 * domain values in the same field order.
 */
package com.melvonor.studentcard.presentation.mappers

import com.melvonor.core.presentation.mappers.DomainMapper
import com.melvonor.studentcard.domain.models.StudentCard
import com.melvonor.studentcard.domain.models.StudentCardAttributes
import com.melvonor.studentcard.domain.models.StudentCardData
import com.melvonor.studentcard.presentation.models.StudentCardAttributesUi
import com.melvonor.studentcard.presentation.models.StudentCardDataUi
import com.melvonor.studentcard.presentation.models.StudentCardUi

internal object StudentCardDomainMapper : DomainMapper<StudentCard, StudentCardUi> {
    override fun mapToUi(data: StudentCard) = StudentCardUi(data.timestamp, mapStudentCardDataToUi(data.studentCardData))

    /**
     * Public, so card data can be mapped without the outer StudentCard; null attributes stay null
     * in the result.
     */
    fun mapStudentCardDataToUi(studentCardData: StudentCardData) = studentCardData.run {
        StudentCardDataUi(
            signature,
            expiresIn,
            barcode,
            attributes?.let { mapStudentCardAttributesToUi(it) }
        )
    }

    private fun mapStudentCardAttributesToUi(studentCardAttributes: StudentCardAttributes) =
        with(studentCardAttributes) {
            // Values are passed by position, so this order must follow the StudentCardAttributesUi
            // constructor.
            StudentCardAttributesUi(
                birthdate,
                expirationDate,
                customAttribute,
                studentNumber,
                schoolYear
            )
        }
}
