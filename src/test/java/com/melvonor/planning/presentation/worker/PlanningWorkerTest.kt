package com.melvonor.planning.presentation.worker

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.melvonor.core.notificationcenter.data.NotificationCenterStore
import com.melvonor.core.notificationcenter.domain.model.NotificationCenterType
import com.melvonor.core.utils.sharedpreference.CguSharedPreferencesUtils
import com.melvonor.login.data.dataremote.worker.WorkerParams
import com.melvonor.planning.event
import com.melvonor.planning.params
import com.melvonor.planning.planning
import com.melvonor.planning.signedInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import java.util.concurrent.Executor

@RunWith(AndroidJUnit4::class)
class PlanningWorkerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun worker(): PlanningWorker {
        val direct = Executor { it.run() }
        val workerParams = WorkerParams(com.melvonor.planning.loginConfig, params("planning-worker").remoteConfigObject, "countly")
        return PlanningWorker(
            context, WorkerParameters(
                UUID.randomUUID(), workerParams.toData(), emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
                WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
                { _, _, _ -> error("unused") }, { _, _, _ -> error("unused") }
            )
        )
    }

    @Test
    fun notifiesAnAddedAndARemovedEvent() {
        CguSharedPreferencesUtils(context).setCguVersionCode(1)
        val server = signedInServer()
        val kept = event("kept")
        // first run: the cached client keeps the answer, the remote one finds it unchanged
        server.put("planning-worker", planning(kept, event("gone")), signedIn = true)
        assertEquals(ListenableWorker.Result.success(), worker().doWork())
        assertTrue(NotificationCenterStore(context).entries.isEmpty())

        server.put("planning-worker", planning(kept, event("new")), signedIn = true)
        assertEquals(ListenableWorker.Result.success(), worker().doWork())

        val entry = NotificationCenterStore(context).entries.single()
        assertEquals(NotificationCenterType.PLANNING, entry.type)
        assertTrue(entry.data.contains("\"type\":\"ADDED\",\"item\":{\"uid\":\"new\""))
        assertTrue(entry.data.contains("\"type\":\"DELETED\",\"item\":{\"uid\":\"gone\""))
        assertTrue(!entry.data.contains("kept"))
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Planning updated", shadowOf(notification).contentTitle)
        server.close()
    }
}
