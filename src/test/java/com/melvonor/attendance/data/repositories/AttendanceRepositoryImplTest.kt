/*
 * Checks how the attendance repository keeps unjustified uids and their viewed flags in its
 * DataStore across two fetches from a mock server, with setViewed called between them. awaitStore
 * reads the store's flow until it matches an exact map.
 */
package com.melvonor.attendance.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvonor.attendance.answer
import com.melvonor.attendance.attendance
import com.melvonor.attendance.config
import com.melvonor.attendance.data.datalocal.services.implementations.attendanceDataStore
import com.melvonor.attendance.loginConfig
import com.melvonor.attendance.startServer
import com.melvonor.attendance.stop
import android.content.Context
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Test
import org.junit.runner.RunWith
import com.melvonor.login.data.repository.RepositoryProvider as LoginRepositoryProvider

@RunWith(AndroidJUnit4::class)
class AttendanceRepositoryImplTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Waits up to five seconds for a state whose keys, by name, equal expected exactly, so an
     * extra or missing key keeps it waiting. A timeout throws and fails the test.
     */
    private fun awaitStore(expected: Map<String, Boolean>) = runBlocking {
        withTimeout(5_000) {
            context.attendanceDataStore.data.first { preferences: Preferences ->
                preferences.asMap().mapKeys { it.key.name } == expected
            }
        }
    }

    @Test
    fun getAttendanceKeepsUnjustifiedUidsWithTheirViewedFlag() {
        val server = startServer()
        // Built on its own config path, using the login module's refresh token repository.
        val repository = RepositoryProvider(
            context, config("sync"), LoginRepositoryProvider(context, loginConfig).loginRefreshTokenRepository
        ).attendanceRepository

        // Only sync-a and sync-b are unjustified, so sync-j never enters the store.
        server.answer(attendance("sync-a", false), attendance("sync-b", false), attendance("sync-j", true))
        repository.attendance.blockingGet()
        awaitStore(mapOf("sync-a" to false, "sync-b" to false))

        // Marks only sync-a viewed, so sync-b keeps false.
        repository.setViewed(listOf("sync-a"))
        awaitStore(mapOf("sync-a" to true, "sync-b" to false))

        // a keeps its viewed flag, b now justified leaves, the new c comes in unviewed
        server.answer(attendance("sync-a", false), attendance("sync-b", true), attendance("sync-c", false))
        repository.attendance.blockingGet()
        awaitStore(mapOf("sync-a" to true, "sync-c" to false))
        server.stop()
    }
}
