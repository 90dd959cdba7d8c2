package com.melvonor.attendance.worker

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.melvonor.attendance.answer
import com.melvonor.attendance.attendance
import com.melvonor.attendance.config
import com.melvonor.attendance.loginConfig
import com.melvonor.attendance.startServer
import com.melvonor.attendance.stop
import com.melvonor.core.notificationcenter.data.NotificationCenterStore
import com.melvonor.core.notificationcenter.domain.model.NotificationCenterType
import com.melvonor.core.utils.sharedpreference.CguSharedPreferencesUtils
import com.melvonor.login.data.dataremote.worker.WorkerParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import java.util.concurrent.Executor

@RunWith(AndroidJUnit4::class)
class AttendanceWorkerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun worker(path: String): AttendanceWorker {
        val direct = Executor { it.run() }
        return AttendanceWorker(
            context, WorkerParameters(
                UUID.randomUUID(), WorkerParams(loginConfig, config(path), "countly").toData(), emptyList(),
                WorkerParameters.RuntimeExtras(), 0, 0, direct, WorkManagerTaskExecutor(direct),
                WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> error("unused") }, { _, _, _ -> error("unused") }
            )
        )
    }

    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun notifiesOfUpdatedAndAddedEntriesOnly() {
        CguSharedPreferencesUtils(context).setCguVersionCode(1)
        val server = startServer()
        // first run: the cached client fetches and keeps the list, the remote one finds it unchanged
        server.answer(attendance("w-a", false), attendance("w-b", false))
        server.answer(attendance("w-a", false), attendance("w-b", false))
        assertEquals(ListenableWorker.Result.success(), worker("worker").doWork())
        assertTrue(notifications.isEmpty())
        assertTrue(NotificationCenterStore(context).entries.isEmpty())

        // second run: the cache still holds the first list, the remote has a justified and c new
        server.answer(attendance("w-a", true), attendance("w-b", false), attendance("w-c", false))
        assertEquals(ListenableWorker.Result.success(), worker("worker").doWork())
        assertEquals(3, server.requestCount)

        val entry = NotificationCenterStore(context).entries.single()
        assertEquals(NotificationCenterType.ATTENDANCE, entry.type)
        assertTrue(entry.data.contains("\"type\":\"UPDATED\",\"item\":{\"uid\":\"w-a\""))
        assertTrue(entry.data.contains("\"type\":\"ADDED\",\"item\":{\"uid\":\"w-c\""))
        assertTrue(!entry.data.contains("w-b"))
        val notification = notifications.single()
        assertEquals("Attendance updated", shadowOf(notification).contentTitle)
        assertEquals(
            entry.data,
            shadowOf(notification.contentIntent).savedIntent.getStringExtra("NOTIFICATION_DATA")
        )
        server.stop()
    }

    @Test
    fun failsWithoutContactingTheServerWhileTheTermsAreNotAccepted() {
        val server = startServer()
        assertEquals(ListenableWorker.Result.failure(), worker("worker-cgu").doWork())
        assertEquals(0, server.requestCount)
        server.stop()
    }
}
