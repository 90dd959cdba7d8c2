/*
 * Stores favourite directory uids in a Preferences DataStore: reads map its data flow, so they
 * emit again after each committed edit, and writes are edits launched on the IO dispatcher.
 */
package com.melvonor.quickaccessdirectory.data.datalocal.services.implementations

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.melvonor.quickaccessdirectory.data.datalocal.services.DirectoryLocalService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** One DataStore per file name for the whole process. */
val Context.directoryDataStore: DataStore<Preferences> by preferencesDataStore(
    name = DirectoryLocalServiceImpl.DATABASE_NAME
)

/**
 * One boolean key per favourite uid; a removed favourite loses its key. Writes are fire-and-forget
 * on an IO scope, as in the attendance store.
 */
class DirectoryLocalServiceImpl(private val dataStore: DataStore<Preferences>) : DirectoryLocalService {
    companion object {
        /**
         * Used as the file name of the DataStore that the delegate above creates.
         */
        const val DATABASE_NAME = "directory_favorite_database"
    }

    // Gives every key name in the store, whatever its value; a removed uid is gone because removal
    // deletes its key.
    override fun getFavorites(): Flow<List<String>> =
        dataStore.data.map { preferences -> preferences.asMap().keys.map { it.name } }

    // A missing key reads null, which == true turns into false, so a never-added uid gives false.
    override fun isFavorite(uid: String): Flow<Boolean> =
        dataStore.data.map { preferences -> preferences[booleanPreferencesKey(uid)] == true }

    override fun addFavorite(uid: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // Setting an existing key to true again changes nothing; the method returns before the
            // edit commits.
            dataStore.edit { it[booleanPreferencesKey(uid)] = true }
        }
    }

    override fun removeFavorite(uid: String) {
        CoroutineScope(Dispatchers.IO).launch {
            dataStore.edit { it.remove(booleanPreferencesKey(uid)) }
        }
    }
}
