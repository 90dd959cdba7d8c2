/*
 * Gives access to the stored user preferences through one lazily built property.
 */
package com.melvonor.studentcard.data.datalocal

import android.content.Context
import com.melvonor.core.utils.sharedpreference.SharedPreferencesUtilsProvider
import com.melvonor.core.utils.sharedpreference.UserSharedPreferencesUtils

class LocalServiceProvider(context: Context) {

    val userInfoLocalService: UserSharedPreferencesUtils
            by lazy {
                // Runs only on the first read; later reads return the same instance.
                SharedPreferencesUtilsProvider(context).getUserSharedPreferenceUtils()
            }

}
