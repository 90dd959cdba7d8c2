/*
 * The search screen's state: whether a search is running, and the entries found.
 */
package com.melvonor.quickaccessdirectory.presentation.models.uistates

import com.melvonor.quickaccessdirectory.presentation.models.DirectoryUi

data class DirectoryUiState(
    val loading: Boolean = false,
    val searchResult: List<DirectoryUi> = emptyList()
)
