/*
 * A campus contact, copied field for field from the remote answer.
 */
package com.melvonor.quickaccessdirectory.domain.models

data class Contact(
    val campus: String?,
    val locations: List<String>,
    val phone: String?,
    val email: String?,
    val img: String?
)
