package com.melvonor.core.utils.sharedpreference

import android.content.Context
import androidx.core.content.edit

/** The version of the terms (CGU) the user accepted; -1 before any. */
class CguSharedPreferencesUtils(context: Context) {
    private val preferences = context.getSharedPreferences("cgu", Context.MODE_PRIVATE)

    /**
     * Defaults to -1 when nothing is stored, so any version code from 0 up compares higher.
     */
    fun getCguVersionCode(): Int = preferences.getInt("cgu_version_code", -1)

    fun setCguVersionCode(versionCode: Int) = preferences.edit { putInt("cgu_version_code", versionCode) }
}
