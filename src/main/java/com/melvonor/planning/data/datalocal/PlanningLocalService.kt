package com.melvonor.planning.data.datalocal

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.planning.domain.models.PlanningGroup
import com.squareup.moshi.Types

/**
 * The user's planning choices, in the shared preferences file [FILE_NAME]: the selected groups (a
 * JSON array) and the uids of the events registered for an Edusign reminder.
 */
class PlanningLocalService(context: Context) {

    private val preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    private val groupsAdapter = JsonHelper.moshi.adapter<List<PlanningGroup>>(
        Types.newParameterizedType(List::class.java, PlanningGroup::class.java)
    )

    /**
     * A missing key, or stored JSON null, reads as an empty list; each read parses again.
     */
    var selectedGroups: List<PlanningGroup>
        get() = preferences.getString(KEY_GROUPS, null)?.let { groupsAdapter.fromJson(it) }.orEmpty()
        set(value) = preferences.edit().putString(KEY_GROUPS, groupsAdapter.toJson(value)).apply()

    val edusignRegisterUids: Set<String>
        get() = preferences.getStringSet(KEY_UIDS, null).orEmpty()

    /**
     * A new set: the one from getStringSet must not be changed. Adding a known uid changes
     * nothing.
     */
    fun addEdusignRegisterUid(uid: String) =
        preferences.edit().putStringSet(KEY_UIDS, edusignRegisterUids + uid).apply()

    /**
     * The registered uids, updated on each change while observed.
     */
    fun observeEdusignRegisterUids(): LiveData<Set<String>> = object : LiveData<Set<String>>() {
        // Kept in a field: the preferences hold their listeners only weakly.
        private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == KEY_UIDS) value = edusignRegisterUids
        }

        override fun onActive() {
            // Changes made while inactive were not heard, so the current set comes first.
            value = edusignRegisterUids
            preferences.registerOnSharedPreferenceChangeListener(listener)
        }

        override fun onInactive() = preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    companion object {
        const val FILE_NAME = "planning_preferences"
        private const val KEY_GROUPS = "selected_groups"
        private const val KEY_UIDS = "edusign_register_uids"
    }
}
