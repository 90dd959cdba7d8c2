/*
 * Hands out new wrappers over the app's preference files, one per access.
 */
package com.melvonor.core.utils.sharedpreference

import android.content.Context

/** The app's preference stores. */
class SharedPreferencesUtilsProvider(private val context: Context) {

    /**
     * A getter, not a stored field: each read builds a new instance.
     */
    val migrationSharedPreferencesUtils: MigrationSharedPreferencesUtils
        get() = MigrationSharedPreferencesUtils(context)

    fun getUserSharedPreferenceUtils(): UserSharedPreferencesUtils = UserSharedPreferencesUtils(context)
}
