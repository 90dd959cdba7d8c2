package com.melvonor.planning

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.utils.sharedpreference.UserSharedPreferencesUtils
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.planning.utils.navargs.PlanningFragmentParameters
import stubs.StandInServer
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

const val API = "https://api.vendor.example/client/"

val loginConfig = LoginConfig(API, "${API}oauth2/authorize", "${API}oauth2/token", "melvonor", "melvonor://login")

/** A stand-in server with a signed-in user whose tokens the app holds. */
fun signedInServer(): StandInServer = StandInServer.start().pointApp().apply {
    // "Ada" is the first name the dashboard test expects the migration to store.
    addUser("ada", "pw", """{"uid":"ada","firstname":"Ada"}""")
    val tokens = tokenFor("ada")
    // Storing both tokens makes the app treat the user as signed in from the start.
    UserSharedPreferencesUtils(ApplicationProvider.getApplicationContext<Context>()).apply {
        accessToken = tokens.accessToken
        refreshToken = tokens.refreshToken
    }
}

/** Parameters of their own per test ([path]): the dispatcher and the HTTP cache are per process. */
fun params(path: String) = PlanningFragmentParameters(
    RemoteConfigObject(API, path, 3_600_000), RemoteConfigObject(API, "$path-groups", 0), loginConfig,
    maxGroupsSelection = 2, allowPastEvent = false, maxDaysNotification = 2, countlyId = "countly", image = 0
)

/** A date [hours] from now in the server's pattern. */
fun inHours(hours: Long): String =
    ZonedDateTime.now().plusHours(hours).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss Z"))

/**
 * Times are relative to now, so the events never go stale. By default an event starts in one hour
 * and lasts one hour.
 */
fun event(uid: String, fromHours: Long = 1, toHours: Long = fromHours + 1, edusign: Boolean = false) =
    """{"uid":"$uid","title":"Course $uid","dtstart":"${inHours(fromHours)}","dtend":"${inHours(toHours)}","location":"Room $uid","edusign":$edusign}"""

/**
 * With no events, the response is an empty list.
 */
fun planning(vararg events: String) = """{"timestamp":"t","response":[${events.joinToString(",")}]}"""
