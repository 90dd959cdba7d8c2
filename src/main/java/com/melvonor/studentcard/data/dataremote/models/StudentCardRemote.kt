/*
 * Card object parsed by Moshi; every field except expiresIn (JSON expires_in) may be null.
 */
package com.melvonor.studentcard.data.dataremote.models

import com.squareup.moshi.Json

data class StudentCardRemote(
        val signature: String?,
        @Json(name = "expires_in")
        val expiresIn: Int,
        val barcode : String?,
        val attributes: StudentCardRemoteAttributes?)
