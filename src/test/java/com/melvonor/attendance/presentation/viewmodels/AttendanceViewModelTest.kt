/*
 * Drives the attendance view model through a load whose remote call fails after cached rows
 * arrived. It then runs a second load once the dispatcher's recorded call times are moved back
 * past maxStale.
 */
package com.melvonor.attendance.presentation.viewmodels

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvonor.attendance.answer
import com.melvonor.attendance.attendance
import com.melvonor.attendance.config
import com.melvonor.attendance.loginConfig
import com.melvonor.attendance.presentation.viewmodels.factories.AttendanceViewModelFactory
import com.melvonor.attendance.startServer
import com.melvonor.attendance.stop
import com.melvonor.core.extensions.requireBaseDispatcher
import com.melvonor.core.waitFor
import com.melvonor.login.data.repository.RepositoryProvider
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AttendanceViewModelTest {

    @Test
    fun remoteFailureKeepsTheCachedRowsAndSetsTheError() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val server = startServer()
        // The first answer serves the cached rows, and the 500 fails the remote call.
        server.answer(attendance("vm-a", false), attendance("vm-b", true))
        server.enqueue(MockResponse().setResponseCode(500))
        val config = config("viewmodel")
        val viewModel = AttendanceViewModelFactory(
            context, config, RepositoryProvider(context, loginConfig).loginRefreshTokenRepository
        ).create(AttendanceViewModel::class.java)

        viewModel.getData(context, config)
        waitFor { viewModel.uiState.value.error != null }
        // Both cached rows stay, the justified vm-b included, and the error carries the HTTP code.
        assertEquals(listOf("vm-a", "vm-b"), viewModel.uiState.value.attendances.map { it.uid })
        assertEquals(500, viewModel.uiState.value.error!!.first)

        // once the last load is maxStale old, the dispatcher lets the next one through
        context.requireBaseDispatcher().lastCalls.replaceAll { _, last -> last - config.maxStale }
        // Two answers again, one for the cached call and one for the remote call, so the list ends
        // as vm-c alone.
        repeat(2) { server.answer(attendance("vm-c", false)) }
        viewModel.getData(context, config)
        // waitFor runs the main looper between checks, so updates posted there arrive.
        waitFor { viewModel.uiState.value.attendances.map { it.uid } == listOf("vm-c") }
        server.stop()
    }
}
