package com.melvonor.quickaccessdirectory.domain.models

/**
 * Every field may be null as received; uid is the key the favourites store.
 */
data class Directory(
    val uid: String?,
    val name: String?,
    val picture: String?,
    val type: String?,
    val department: String?,
    val address: String?,
    val phone: List<DirectoryValue>?,
    val email: List<DirectoryValue>?
)

/**
 * A phone number or mail address and its optional label.
 */
data class DirectoryValue(
    val value: String?,
    val label: String?
)
