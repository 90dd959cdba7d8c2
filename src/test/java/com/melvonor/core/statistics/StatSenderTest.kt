package com.melvonor.core.statistics

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import ly.count.android.sdk.Countly
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.TimeUnit

/** Statistics through the served Countly SDK, its server given by the setting. */
@RunWith(AndroidJUnit4::class)
class StatSenderTest {
    @Test
    fun aClickReachesTheStatisticsServer() {
        val server = MockWebServer()
        // One answer for each of the five requests taken below.
        repeat(5) { server.enqueue(MockResponse().setBody("""{"result":"Success"}""")) }
        server.start()
        Countly.sharedInstance().halt() // an earlier test of this JVM may have started it on its own server
        // The setting takes the server address without a trailing slash.
        System.setProperty(StatHelper.SERVER_PROPERTY, server.url("").toString().trimEnd('/'))
        // No user is signed in, so events go to the public app key.
        StatHelper(object : StatHelperConfig {
            override fun getPrivateCountlyAppId() = "private"
            override fun getPublicCountlyAppId() = "public"
            override fun getLoggingEnabled() = false
        }).init(ApplicationProvider.getApplicationContext())
        assertTrue(Countly.sharedInstance().isInitialized)
        StatSender.ClickStatSender("private_attendance").send(ApplicationProvider.getApplicationContext())
        // Sends the queued requests now rather than waiting for the SDK's own timer.
        Countly.sharedInstance().requestQueue().attemptToSendStoredRequests()
        // a visitor: the public app; the event carries its key, kind and session state
        val sent = generateSequence { server.takeRequest(5, TimeUnit.SECONDS) }.take(5).map { it.path!! }
            .any { "app_key=public" in it && "private_attendance" in it && "%22kind%22%3A%22click%22" in it }
        // Cleanup runs before the assertion, so a failure still leaves no override behind.
        System.clearProperty(StatHelper.SERVER_PROPERTY)
        server.shutdown()
        assertTrue(sent)
    }
}
