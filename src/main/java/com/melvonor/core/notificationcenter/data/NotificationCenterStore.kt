package com.melvonor.core.notificationcenter.data

import android.content.Context
import android.content.SharedPreferences
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.notificationcenter.domain.model.NotificationCenterType
import com.squareup.moshi.Types

/**
 * One stored notification: its type, the data its screen opens with, when it came (epoch
 * milliseconds) and whether it was read.
 */
data class NotificationCenterEntry(
    val type: NotificationCenterType,
    val data: String,
    val date: Long,
    val read: Boolean = false
)

/**
 * The notification centre's entries, oldest first, kept as one JSON array under the key "entries"
 * of the shared preferences file [FILE_NAME]. Setting [entries] replaces them all (an empty list
 * clears them); a listener on [preferences] hears every change.
 */
class NotificationCenterStore(context: Context) {

    val preferences: SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    private val adapter = JsonHelper.moshi.adapter<List<NotificationCenterEntry>>(
        Types.newParameterizedType(List::class.java, NotificationCenterEntry::class.java)
    )

    /**
     * A missing key or a JSON null gives an empty list; malformed JSON throws.
     */
    var entries: List<NotificationCenterEntry>
        get() = preferences.getString(KEY_ENTRIES, null)?.let { adapter.fromJson(it) }.orEmpty()
        set(value) {
            // apply() updates the in-memory preferences at once and writes to disk later, so the
            // next read already sees the new list.
            preferences.edit().putString(KEY_ENTRIES, adapter.toJson(value)).apply()
        }

    /**
     * Adds an unread entry dated now.
     */
    fun add(type: NotificationCenterType, data: String) {
        // Locks on the class, not the instance: each caller builds its own store on the same file,
        // so one add must not interleave with another's read and write.
        synchronized(NotificationCenterStore::class.java) {
            entries = entries + NotificationCenterEntry(type, data, System.currentTimeMillis())
        }
    }

    companion object {
        const val FILE_NAME = "notification_center"
        private const val KEY_ENTRIES = "entries"
    }
}
