/*
 * Checks that NotificationViewModel, given a cap of 2, lists only the newest stored notifications,
 * newest first, and marks every stored entry read, including the ones the cap leaves out.
 */
package com.melvonor.core.notificationcenter.presentation.viewmodel

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvonor.core.notificationcenter.data.NotificationCenterStore
import com.melvonor.core.notificationcenter.domain.model.NotificationCenterType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AndroidJUnit4::class)
class NotificationViewModelTest {

    @Test
    fun showsTheLatestUpToTheCapAndMarksThemRead() {
        val context = RuntimeEnvironment.getApplication()
        val store = NotificationCenterStore(context)
        listOf("0", "1", "2").forEach { store.add(NotificationCenterType.GRADES, it) }
        val notifications = NotificationViewModel(context, 2).notifications
        // Activates the LiveData before its value is read; a LiveData that computes its value only
        // while observed would otherwise leave value null.
        notifications.observeForever {}

        // Three entries added oldest first ("0", "1", "2") with a cap of 2 give the newest two,
        // newest first: "2", "1".
        assertEquals(listOf("2", "1"), notifications.value!!.map { it.data })
        // All three stored entries are read, even "0", which the cap kept off the list.
        assertEquals(listOf(true, true, true), store.entries.map { it.read })
    }
}
