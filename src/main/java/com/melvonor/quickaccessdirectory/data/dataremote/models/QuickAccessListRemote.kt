package com.melvonor.quickaccessdirectory.data.dataremote.models

/**
 * The quick access answer: the quick access entries and the campus contacts, both optional.
 */
data class QuickAccessListRemote(
    val quickaccess: List<QuickAccessRemote> = emptyList(),
    val contacts: List<ContactRemote> = emptyList()
)

/**
 * Title is the only field here without a default, so every entry must carry one.
 */
data class QuickAccessRemote(
    val title: String,
    val phone: String? = null,
    val email: String? = null,
    val address: String? = null
)

/**
 * A campus contact; `locations` are its addresses, the first one is shown in the list.
 */
data class ContactRemote(
    val campus: String? = null,
    val locations: List<String> = emptyList(),
    val phone: String? = null,
    val email: String? = null,
    val img: String? = null
)
