/*
 * Card attributes parsed by Moshi from the short JSON keys bir, exp, mor, num and yea; every field
 * is nullable.
 */
package com.melvonor.studentcard.data.dataremote.models

import com.squareup.moshi.Json

data class StudentCardRemoteAttributes(
    @Json(name = "bir")
    val birthdate: String?,
    @Json(name = "exp")
    val expirationDate: String? ,
    @Json(name = "mor")
    val customAttribute: List<String>? ,
    @Json(name = "num")
    val studentNumber: String?,
    @Json(name = "yea")
    val schoolYear: String? )
