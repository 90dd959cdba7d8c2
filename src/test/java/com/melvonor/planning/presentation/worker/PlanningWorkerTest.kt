/*
 * Runs PlanningWorker three times against a signed-in server whose planning changes between runs,
 * then checks the stored notification center entries and the posted system notifications. The
 * first run only records the planning, so no entry appears. The second run is compared with that
 * recorded answer and produces one PLANNING entry listing the updated, added and deleted events,
 * while the unchanged event is left out. A third run over the same answer adds nothing, which
 * shows each run compares against the last fetched planning.
 */
package com.melvonor.planning.presentation.worker

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.ListenableWorker
import com.melvonor.core.notificationcenter.data.NotificationCenterStore
import com.melvonor.core.notificationcenter.domain.model.NotificationCenterType
import com.melvonor.core.utils.sharedpreference.CguSharedPreferencesUtils
import com.melvonor.core.worker.runWorker
import com.melvonor.melvonor.configprovider.implementations.PlanningConfigProvider
import com.melvonor.planning.event
import com.melvonor.planning.planning
import com.melvonor.planning.signedInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class PlanningWorkerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val notificationManager: NotificationManager = context.getSystemService(NotificationManager::class.java)!!

    @Test
    fun notifiesAChangedEventOnce() {
        CguSharedPreferencesUtils(context).setCguVersionCode(1)
        val server = signedInServer()
        // The worker reads the planning from the path in PlanningConfigProvider's remote config,
        // so the server must answer at that same path for both runs.
        val path = PlanningConfigProvider(context).navParameters.remoteConfigObject.path
        val kept = event("kept")
        // Between this answer and the next, 'moved' goes from 2 to 3 hours, 'gone' disappears and
        // 'new' appears. That gives exactly one event of each change type, while 'kept' is the
        // same value in both answers.
        server.put(path, planning(kept, event("moved", fromHours = 2), event("gone")), signedIn = true)
        assertEquals(ListenableWorker.Result.success(), runWorker(PlanningWorker.Type))
        assertTrue(NotificationCenterStore(context).entries.isEmpty())

        server.put(path, planning(kept, event("moved", fromHours = 3), event("new")), signedIn = true)
        runWorker(PlanningWorker.Type)
        val entry = NotificationCenterStore(context).entries.single()
        assertEquals(NotificationCenterType.PLANNING, entry.type)
        assertTrue(entry.data.contains("\"type\":\"UPDATED\",\"item\":{\"uid\":\"moved\""))
        assertTrue(entry.data.contains("\"type\":\"ADDED\",\"item\":{\"uid\":\"new\""))
        assertTrue(entry.data.contains("\"type\":\"DELETED\",\"item\":{\"uid\":\"gone\""))
        // 'kept' is identical in both answers, so its uid must not appear anywhere in the stored
        // data.
        assertTrue(!entry.data.contains("kept"))
        assertEquals("Planning updated", shadowOf(shadowOf(notificationManager).allNotifications.single()).contentTitle)

        // nothing new: the second run's answer is the one compared with
        notificationManager.cancelAll()
        runWorker(PlanningWorker.Type)
        assertEquals(1, NotificationCenterStore(context).entries.size)
        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())
        server.close()
    }
}
