package com.melvonor.quickaccessdirectory.data.dataremote.models

/**
 * A directory entry as the search answers it; every field may be missing.
 */
data class DirectoryRemote(
    val uid: String? = null,
    val name: String? = null,
    val picture: String? = null,
    val type: String? = null,
    val department: String? = null,
    val address: String? = null,
    val phone: List<DirectoryValueRemote>? = null,
    val email: List<DirectoryValueRemote>? = null
)

/**
 * A phone number or mail address with its optional label (e.g. "Office").
 */
data class DirectoryValueRemote(
    val value: String? = null,
    val label: String? = null
)

/**
 * The body of a refused search (400): the shortest query the server accepts.
 */
data class DirectoryErrorRemote(
    val minimalLength: Int? = null
)
