/*
 * Clears all attendance preferences when a different user logs in, while login and logout leave
 * stored data untouched.
 */
package com.melvonor.attendance.utils

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.melvonor.attendance.data.datalocal.services.implementations.attendanceDataStore
import com.melvonor.core.utils.FeatureSessionManager
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking

class AttendanceFeatureSessionManager(base: Context) : FeatureSessionManager(base) {

    override fun login(oldUserUid: String, oldLoginUid: String) {

    }

    override fun loginWithAnotherUser() {
        // Blocks the calling thread until the DataStore edit finishes, so the previous user's data
        // is gone before the method returns.
        runBlocking {
            coroutineScope {
                this@AttendanceFeatureSessionManager.attendanceDataStore.edit { preferences ->
                    preferences.clear()
                }
            }
        }
    }

    override fun logout() {

    }
}
