package com.melvonor.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a feature's data lives: the API base URL, the path under it, how long (in milliseconds)
 * a cached answer may be used, and the headers sent with each request.
 */
@Parcelize
data class RemoteConfigObject(
    val apiUrl: String,
    val path: String,
    val maxStale: Int,
    val headers: Map<String, String> = emptyMap()
) : Parcelable
