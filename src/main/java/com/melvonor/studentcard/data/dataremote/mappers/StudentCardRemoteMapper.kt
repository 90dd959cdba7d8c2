/*
 * Converts the parsed network response into domain objects. The top level keeps the timestamp, the
 * inner card is copied field by field, and the attributes block is mapped only when it is present.
 * The response state is not carried over.
 */
package com.melvonor.studentcard.data.dataremote.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.studentcard.data.dataremote.models.StudentCardRemote
import com.melvonor.studentcard.data.dataremote.models.StudentCardRemoteAttributes
import com.melvonor.studentcard.data.dataremote.models.StudentCardResponseRemote
import com.melvonor.studentcard.domain.models.StudentCard
import com.melvonor.studentcard.domain.models.StudentCardAttributes
import com.melvonor.studentcard.domain.models.StudentCardData

object StudentCardRemoteMapper : RemoteMapper<StudentCardResponseRemote, StudentCard> {
    override fun mapToDomain(dataRemote: StudentCardResponseRemote): StudentCard {
        return StudentCard(dataRemote.timestamp,
                mapStudentCardToDomain (dataRemote.response))

    }
    fun mapStudentCardToDomain(studentCardRemote: StudentCardRemote): StudentCardData{
        return with(studentCardRemote) {
            // Signature and barcode may stay null. A missing attributes block yields null rather
            // than an attributes object with empty fields.
            StudentCardData(signature,
                    expiresIn,
                    barcode,
                    attributes?.let { mapStudentCardAttributeToDomain(it) })
        }
    }

    private fun mapStudentCardAttributeToDomain(studentCardRemoteAttributes: StudentCardRemoteAttributes): StudentCardAttributes {
        return with(studentCardRemoteAttributes) {
            // The arguments are positional, so their order must match the StudentCardAttributes
            // constructor.
            StudentCardAttributes(
                    birthdate,
                    expirationDate,
                    customAttribute,
                    studentNumber,
                    schoolYear)
        }
    }
}
