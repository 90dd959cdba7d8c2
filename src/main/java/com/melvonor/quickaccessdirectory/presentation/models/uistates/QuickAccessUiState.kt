package com.melvonor.quickaccessdirectory.presentation.models.uistates

import com.melvonor.quickaccessdirectory.presentation.models.ContactModel
import com.melvonor.quickaccessdirectory.presentation.models.QuickAccessUi

/**
 * The contacts tab: the server's quick access entries and campus contacts.
 */
data class QuickAccessUiState(
    val quickaccess: List<QuickAccessUi> = emptyList(),
    val contacts: List<ContactModel> = emptyList(),
    val loadingQuickaccess: Boolean = false
)
