package com.melvonor.social.presentation.models

/** One social tab: [loading] until its first answer, then its [items]; [error] of the last failure. */
data class SocialUiState(
    val loading: Boolean = true,
    val items: List<SocialUiItem> = emptyList(),
    val error: Pair<Int, String>? = null
)
