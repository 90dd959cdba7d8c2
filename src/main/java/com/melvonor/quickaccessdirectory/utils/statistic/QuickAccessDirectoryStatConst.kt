package com.melvonor.quickaccessdirectory.utils.statistic

import com.melvonor.core.extensions.takeIfNotNullOrBlank

/**
 * Each function returns the caller's key unless it is null or blank, then a fixed default.
 */
object QuickAccessDirectoryStatConst {
    /**
     * For example, null or " " gives "directory_details", and "x" gives "x". The other functions
     * follow the same rule.
     */
    fun clickOnDirectoryKey(key: String? = null): String =
        key.takeIfNotNullOrBlank() ?: "directory_details"

    fun clickOnDirectoryAddContactKey(key: String? = null): String =
        key.takeIfNotNullOrBlank() ?: "directory_add_contact"

    fun clickOnDirectoryAddFavoriteKey(key: String? = null): String =
        key.takeIfNotNullOrBlank() ?: "directory_add_favorite"

    fun clickOnDirectoryRemoveFavoriteKey(key: String? = null): String =
        key.takeIfNotNullOrBlank() ?: "directory_remove_favorite"
}
