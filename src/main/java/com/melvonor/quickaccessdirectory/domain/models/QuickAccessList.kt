/*
 * The quick access entries and campus contacts of one answer.
 */
package com.melvonor.quickaccessdirectory.domain.models

data class QuickAccessList(
    val quickaccess: List<QuickAccess>,
    val contacts: List<Contact>
)
