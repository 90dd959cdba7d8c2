package com.melvonor.attendance

import com.melvonor.attendance.data.dataremote.models.AttendanceListRemote
import com.melvonor.attendance.data.dataremote.models.AttendanceRemote
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.login.data.dataremote.LoginConfig
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

/** A MockWebServer that the app reaches through the server setting. */
fun startServer(): MockWebServer = MockWebServer().apply {
    start()
    // A system property holds for the whole test process until stop clears it, so every client
    // built meanwhile hits this server.
    System.setProperty(RemoteServiceProvider.SERVER_PROPERTY, url("/").toString())
}

/** Stops the server and points the app back at its configured URLs. */
fun MockWebServer.stop() {
    shutdown()
    // Cleared so later tests do not reach a server that is shut down.
    System.clearProperty(RemoteServiceProvider.SERVER_PROPERTY)
}

/** The attendance endpoint's answer holding [items]. */
fun attendanceList(vararg items: AttendanceRemote): String = JsonHelper.moshi.adapter(AttendanceListRemote::class.java)
    .toJson(AttendanceListRemote("ok", "2024-01-15 12:00:00 +0100", items.toList()))

/** Queues one answer of the attendance endpoint holding [items]. */
fun MockWebServer.answer(vararg items: AttendanceRemote) = enqueue(MockResponse().setBody(attendanceList(*items)))

/**
 * The uid is part of the title, so tests find a row by "Course <uid>". Duration is in minutes: 60
 * and 75 show as 2h15.
 */
fun attendance(uid: String, justified: Boolean, duration: Int = 60) = AttendanceRemote(
    uid, "Course $uid", "2024-01-15 08:30:00 +0100", "2024-01-15 10:30:00 +0100", "Room $uid",
    justified, null, duration
)

/** A config of its own per test: the dispatcher and the HTTP cache are per process. */
fun config(path: String) = RemoteConfigObject("https://api.vendor.example/client/", path, 3_600_000)

val loginConfig = LoginConfig(
    "https://api.vendor.example/client/", "https://api.vendor.example/oauth2/authorize",
    "https://api.vendor.example/oauth2/token", "melvonor", "melvonor://login"
)
