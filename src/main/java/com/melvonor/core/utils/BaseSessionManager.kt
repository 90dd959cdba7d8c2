package com.melvonor.core.utils

import android.content.Context
import com.melvonor.core.utils.sharedpreference.SharedPreferencesUtilsProvider

/** Whether someone is signed in: a refresh token is stored. */
class BaseSessionManager(private val context: Context) {

    /**
     * Read from the preferences on each call, so a sign-out is seen at once; a blank token counts
     * as signed out.
     */
    fun isLogged(): Boolean =
        SharedPreferencesUtilsProvider(context).getUserSharedPreferenceUtils().refreshToken.isNotBlank()

    fun isNotLogged(): Boolean = !isLogged()
}
