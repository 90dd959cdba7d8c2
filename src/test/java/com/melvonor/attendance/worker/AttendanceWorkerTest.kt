/*
 * Runs the attendance worker against a signed-in mock server. It checks that only changed or new
 * absences reach the notification center and a notification, once per change. It also checks that
 * the worker fails without any request while the terms are not accepted.
 */
package com.melvonor.attendance.worker

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.ListenableWorker
import com.melvonor.attendance.attendance
import com.melvonor.attendance.attendanceList
import com.melvonor.core.notificationcenter.data.NotificationCenterStore
import com.melvonor.core.notificationcenter.domain.model.NotificationCenterType
import com.melvonor.core.utils.sharedpreference.CguSharedPreferencesUtils
import com.melvonor.core.worker.runWorker
import com.melvonor.melvonor.configprovider.implementations.AttendanceConfigProvider
import com.melvonor.planning.signedInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class AttendanceWorkerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val notificationManager: NotificationManager = context.getSystemService(NotificationManager::class.java)!!
    /**
     * This is the path the worker's config provider uses, so the server answers the worker's own
     * request.
     */
    private val path = AttendanceConfigProvider(context).navParameters.remoteConfigObject.path

    /**
     * Item i gets uid w-i and the i-th justified flag.
     */
    private fun answer(vararg justified: Boolean) =
        attendanceList(*justified.mapIndexed { i, it -> attendance("w-$i", it) }.toTypedArray())

    @Test
    fun notifiesAChangedAbsenceOnce() {
        // Sets an accepted terms version; the second test leaves it unset.
        CguSharedPreferencesUtils(context).setCguVersionCode(1)
        val server = signedInServer()
        server.put(path, answer(false, false), signedIn = true)
        assertEquals(ListenableWorker.Result.success(), runWorker(AttendanceWorker.Type))
        // The first run only records a baseline, so no entry is made.
        assertTrue(NotificationCenterStore(context).entries.isEmpty())

        // the second absence justified, a third one added
        server.put(path, answer(false, true, false), signedIn = true)
        runWorker(AttendanceWorker.Type)
        // One entry holds both changes: w-1 turned justified (UPDATED) and w-2 is new (ADDED),
        // while unchanged w-0 is left out.
        val entry = NotificationCenterStore(context).entries.single()
        assertEquals(NotificationCenterType.ATTENDANCE, entry.type)
        assertTrue(entry.data.contains("\"type\":\"UPDATED\",\"item\":{\"uid\":\"w-1\""))
        assertTrue(entry.data.contains("\"type\":\"ADDED\",\"item\":{\"uid\":\"w-2\""))
        assertTrue(!entry.data.contains("w-0"))
        val notification = shadowOf(notificationManager).allNotifications.single()
        assertEquals("Attendance updated", shadowOf(notification).contentTitle)
        // The notification's tap intent carries the entry's data as NOTIFICATION_DATA.
        assertEquals(entry.data, shadowOf(notification.contentIntent).savedIntent.getStringExtra("NOTIFICATION_DATA"))

        // nothing new: the second run's answer is the one compared with
        notificationManager.cancelAll()
        // The answer matches the previous run, and cancelAll cleared the earlier notification, so
        // any notification now would be new.
        runWorker(AttendanceWorker.Type)
        assertEquals(1, NotificationCenterStore(context).entries.size)
        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())
        server.close()
    }

    @Test
    fun failsWithoutContactingTheServerWhileTheTermsAreNotAccepted() {
        val server = signedInServer()
        assertEquals(ListenableWorker.Result.failure(), runWorker(AttendanceWorker.Type))
        assertTrue(server.requests.isEmpty())
        server.close()
    }
}
