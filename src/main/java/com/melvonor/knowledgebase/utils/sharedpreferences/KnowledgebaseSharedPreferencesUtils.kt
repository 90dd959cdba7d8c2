package com.melvonor.knowledgebase.utils.sharedpreferences

import android.content.Context
import androidx.core.content.edit

/** The ids of the profiles a visitor filters the knowledge base by. */
class KnowledgebaseSharedPreferencesUtils(context: Context) {
    /**
     * Private to the app, under the name "knowledgebase".
     */
    private val preferences = context.getSharedPreferences("knowledgebase", Context.MODE_PRIVATE)

    /**
     * Copied because the set returned by getStringSet must not be changed. A missing key reads as
     * empty. Setting replaces the whole set.
     */
    var knowledgebaseProfiles: Set<String>
        get() = preferences.getStringSet("knowledgebase_profiles", null)?.toSet() ?: emptySet()
        set(value) = preferences.edit { putStringSet("knowledgebase_profiles", value) }
}
