/*
 * Keeps attendance identifiers as Boolean preference keys named by the identifier, with true
 * meaning viewed. Each writing method starts an IO coroutine and returns at once, so the write
 * happens later and its errors never reach the caller. getAttendances re-emits the whole list on
 * every change.
 */
package com.melvonor.attendance.data.datalocal.services.implementations

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.melvonor.attendance.data.datalocal.services.AttendanceLocalService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AttendanceLocalServiceImpl(
    private val dataStore: DataStore<Preferences>
) : AttendanceLocalService {
    companion object {
        const val DATABASE_NAME = "private_attendance_database"
    }

    /**
     * Sets each identifier to true whether or not it exists, so an identifier that was never added
     * is created already viewed.
     */
    override fun setViewedAttendances(attendances: List<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            dataStore.edit { preferences ->
                attendances.forEach { attendance ->
                    val key = booleanPreferencesKey(attendance)
                    preferences[key] = true
                }
            }
        }
    }

    /**
     * Writes false even for an identifier already viewed, which resets it to unviewed.
     */
    override fun addAttendances(attendances: List<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            dataStore.edit { preferences ->
                attendances.forEach { attendance ->
                    val key = booleanPreferencesKey(attendance)
                    preferences[key] = false
                }
            }
        }
    }

    override fun getAttendances(): Flow<List<Pair<String, Boolean>>> {
        // Lists every key in the store, and any value not stored as a Boolean comes back as false.
        return dataStore.data.map { preferences ->
            preferences.asMap().map { (key, value) ->
                Pair(key.name, value as? Boolean ?: false)
            }
        }
    }

    /**
     * Removing an identifier that is not present leaves the store unchanged.
     */
    override fun removeAttendances(attendances: List<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            dataStore.edit { preferences ->
                attendances.forEach { attendance ->
                    val key = booleanPreferencesKey(attendance)
                    preferences.remove(key)
                }
            }
        }
    }

}
