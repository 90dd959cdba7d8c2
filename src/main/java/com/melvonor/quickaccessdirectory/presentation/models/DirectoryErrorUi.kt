package com.melvonor.quickaccessdirectory.presentation.models

/**
 * A search error: [code] is the HTTP status (-1 before any search), [minimalLength] the shortest
 * query the server accepts when it refused a too-short one (400).
 */
data class DirectoryErrorUi(
    val code: Int,
    val minimalLength: Int? = null
)
