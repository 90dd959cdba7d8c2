/*
 * Checks that the flavored BaseWorkerManager enqueues the attendance work when started signed in
 * and cancels that same unique work when started again without the flag. The work is named after
 * the AttendanceWorker.Type class.
 */
package com.melvonor.core.worker

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.melvonor.attendance.worker.AttendanceWorker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class BaseWorkerManagerTest {

    @Test
    fun signedInStartEnqueuesTheWorkersAndVisitorStartCancelsThem() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = BaseWorkerManager.flavoredWorkerManager(context)
        // Reads the one WorkInfo of the unique work named after the class; single() throws if
        // there is none or more than one.
        val attendance = { WorkManager.getInstance(context).getWorkInfosForUniqueWork(AttendanceWorker.Type::class.java.name).get().single() }

        manager.startAllWorker(true)
        assertEquals(WorkInfo.State.ENQUEUED, attendance().state)

        // Called with the default argument, as for a visitor, so the same unique work turns
        // CANCELLED instead of being enqueued again.
        manager.startAllWorker()
        assertEquals(WorkInfo.State.CANCELLED, attendance().state)
    }
}
