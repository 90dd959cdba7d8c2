package com.melvonor.core.utils.sharedpreference

import android.content.Context
import androidx.core.content.edit

/** Flags of the steps that an update of the app still has to run once. */
class MigrationSharedPreferencesUtils(context: Context) {
    /**
     * The getter's default of true means a missing flag, as after an install, still asks for the
     * whoami call.
     */
    private val preferences = context.getSharedPreferences("migration", Context.MODE_PRIVATE)

    /** Set until a whoami call after the update succeeded. */
    var newVersionCallWhoami: Boolean
        get() = preferences.getBoolean("new_version_call_whoami", true)
        set(value) = preferences.edit { putBoolean("new_version_call_whoami", value) }
}
