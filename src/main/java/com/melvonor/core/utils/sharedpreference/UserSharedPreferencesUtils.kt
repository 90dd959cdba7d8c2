/*
 * Keeps the signed-in user's fields in the "user" preference file. Six string properties delegate
 * to StringPreference, and programs is stored as one JSON array through Moshi. Every write goes
 * through the core-ktx edit block, which applies asynchronously; clear drops every key at once.
 */
package com.melvonor.core.utils.sharedpreference

import android.content.Context
import androidx.core.content.edit
import com.melvonor.core.helpers.JsonHelper
import com.squareup.moshi.Types

/** The signed-in user: profile fields and tokens. Empty strings when nobody is signed in. */
class UserSharedPreferencesUtils(context: Context) {
    private val preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE)
    /**
     * The programs getter returns an empty list when the key is missing or fromJson yields null.
     */
    private val listAdapter = JsonHelper.moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java)
    )

    var firstname: String by StringPreference("firstname")
    var lastname: String by StringPreference("lastname")
    var promotion: String by StringPreference("promotion")
    var picture: String by StringPreference("picture")
    var accessToken: String by StringPreference("access_token")
    /**
     * BaseSessionManager counts a non-blank refresh token as signed in, so clear signs the user
     * out there too.
     */
    var refreshToken: String by StringPreference("refresh_token")

    /** In the order the server gave them. */
    var programs: List<String>
        get() = preferences.getString("programs", null)?.let { listAdapter.fromJson(it) } ?: emptyList()
        set(value) = preferences.edit { putString("programs", listAdapter.toJson(value)) }

    /** Forgets the user (sign-out). */
    fun clear() = preferences.edit { clear() }

    private inner class StringPreference(private val key: String) {
        /**
         * A missing key and a stored empty string both read as "".
         */
        operator fun getValue(thisRef: Any?, property: Any?): String = preferences.getString(key, null) ?: ""
        operator fun setValue(thisRef: Any?, property: Any?, value: String) =
            preferences.edit { putString(key, value) }
    }
}
