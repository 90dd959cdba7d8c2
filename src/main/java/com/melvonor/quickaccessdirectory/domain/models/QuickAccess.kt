/*
 * One quick access entry; only its title is never null.
 */
package com.melvonor.quickaccessdirectory.domain.models

data class QuickAccess(
    val title: String,
    val phone: String?,
    val email: String?,
    val address: String?
)
