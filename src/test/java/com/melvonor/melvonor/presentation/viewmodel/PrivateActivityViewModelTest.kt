/*
 * Checks that PrivateActivityViewModel's notificationCount counts unread entries among only the
 * latest entries of NotificationCenterStore. The number of latest entries is the limit passed to
 * the factory. The test also checks that the count follows when the store gets a new entry.
 */
package com.melvonor.melvonor.presentation.viewmodel

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvonor.core.notificationcenter.data.NotificationCenterEntry
import com.melvonor.core.notificationcenter.data.NotificationCenterStore
import com.melvonor.core.notificationcenter.domain.model.NotificationCenterType
import com.melvonor.melvonor.presentation.viewmodel.factory.PrivateActivityViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class PrivateActivityViewModelTest {

    @Test
    fun countsTheUnreadAmongTheLatestEntriesAndFollowsTheStore() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val store = NotificationCenterStore(context)
        // With a limit of 2, only the entries built with 2 and 3 count; the one with 2 is read, so
        // the count starts at 1.
        store.entries = listOf(
            NotificationCenterEntry(NotificationCenterType.ATTENDANCE, "older than the latest two", 1),
            NotificationCenterEntry(NotificationCenterType.ATTENDANCE, "read", 2, read = true),
            NotificationCenterEntry(NotificationCenterType.ATTENDANCE, "unread", 3)
        )
        // The second factory argument, 2, is the number of latest entries considered.
        val viewModel = PrivateActivityViewModelFactory(context, 2).create(PrivateActivityViewModel::class.java)
        assertEquals(1, viewModel.notificationCount.value)

        // After the add, the latest two are the new entry and the unread one built with 3, so the
        // count becomes 2.
        store.add(NotificationCenterType.ATTENDANCE, "new")
        // The store change reaches the LiveData through the main looper, so it must be idled
        // first.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, viewModel.notificationCount.value)
    }
}
