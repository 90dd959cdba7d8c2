package com.melvonor.core.utils

import android.os.Build

/**
 * Checks of the running Android version, for APIs that only newer releases have.
 */
object OsUtils {
    /** Android 13 (API 33) or later. */
    fun isPostTiramisu(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /** Android 14 (API 34) or later. */
    fun isPostUpsideDownCake(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
}
