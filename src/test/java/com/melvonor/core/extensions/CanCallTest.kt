package com.melvonor.core.extensions

import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.utils.BaseDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test

class CanCallTest {
    @Test
    fun aConfigIsCalledAgainOnlyOnceItsAnswerIsStale() {
        var now = 1_000L
        val dispatcher = BaseDispatcher { now }
        val config = RemoteConfigObject("https://api.vendor.example/client/", "attendance", 60_000)

        val answers = mutableListOf(dispatcher.canCall(config), dispatcher.canCall(config))
        answers += dispatcher.canCall(config.copy(headers = mapOf("X-Profile" to "2")))
        now += 60_000
        answers += dispatcher.canCall(config)
        answers += dispatcher.canCall(config.copy(path = "card", maxStale = 0))
        answers += dispatcher.canCall(config.copy(path = "card", maxStale = 0))

        assertEquals(listOf(true, false, true, true, true, true), answers)
    }
}
