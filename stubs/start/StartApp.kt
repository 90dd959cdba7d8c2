/*
 * The start command (README, "Start"): not a test and not a stand-in. It starts StandInServer with the
 * sample records of stubs/sample/, points the app at it (melvonor.server), launches the manifest's
 * launcher activity through the application class (BsbApplication) under Robolectric, follows the
 * activities each screen starts, and prints what every screen shows: the texts of its views and of
 * its Compose nodes, and a PNG under target/start/ when Robolectric's native graphics run here.
 * Surefire's normal run skips it (its name matches no test pattern); run it with
 *   mvn -B -ntp -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.user=student]
 * With start.user, that user of stubs/sample/users.json is signed in (tokens from the sign-in
 * stand-in, the profile from whoami, the current terms accepted) before the start.
 */
package stubs

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvonor.core.utils.sharedpreference.CguSharedPreferencesUtils
import com.melvonor.core.utils.sharedpreference.UserSharedPreferencesUtils
import com.melvonor.login.presentation.viewmodels.LoginOauth2ViewModel
import com.melvonor.melvonor.R
import com.melvonor.melvonor.configprovider.implementations.LoginConfigProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowChoreographer
import java.io.File

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        StandInServer.start().pointApp().use { server ->
            server.load(File("stubs/sample/public.json"))
            server.load(File("stubs/sample/signed-in.json"), signedIn = true)
            System.getProperty("start.user")?.let { signIn(context, server, it) }
            // As on a device where the user allowed exact alarms: else the planning waits on that dialog.
            ShadowAlarmManager.setCanScheduleExactAlarms(true)
            // As on a device, frames follow the clock: else an animation (the card's countdown) ends in one idle.
            ShadowChoreographer.setPaused(true)
            println("Stand-in server: ${server.url}")
            var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
            var screen = 0
            while (intent != null && screen < MAX_SCREENS) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                val activity = Robolectric.buildActivity(type, intent).setup().get()
                settle()
                screen++
                println("== Screen $screen: ${type.simpleName}${if (activity.isFinishing) " (finished)" else ""}")
                printTexts(activity.window.decorView, "  ")
                png(activity.window.decorView, "target/start/screen-$screen-${type.simpleName}.png")
                intent = shadowOf(activity).nextStartedActivity
            }
        }
    }

    private fun signIn(context: Context, server: StandInServer, user: String) {
        val users = File("stubs/sample/users.json").readText()
        val profile = Regex("\"$user\"\\s*:\\s*(\\{[^}]*\\})").find(users)?.groupValues?.get(1)
            ?: error("no user $user in stubs/sample/users.json")
        server.addUser(user, user, profile)
        val tokens = server.tokenFor(user)
        UserSharedPreferencesUtils(context).apply {
            accessToken = tokens.accessToken
            refreshToken = tokens.refreshToken
        }
        CguSharedPreferencesUtils(context).setCguVersionCode(context.getString(R.string.cgu_version).toInt())
        // The profile is stored as the login stores it, from whoami.
        val config = LoginConfigProvider(context).getLoginConfig()
        LoginOauth2ViewModel(context, config).whoami(context, config, config.urlAccess, "whoami", 0)
        settle()
    }

    /** Lets the requests on background threads answer and their results reach the main thread, frame by frame. */
    private fun settle() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
        Thread.sleep(50)
    }

    private fun printTexts(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("$indent${view.javaClass.simpleName}: ${view.text}")
        if (view is ViewRootForTest) printNodes(view.semanticsOwner.unmergedRootSemanticsNode, indent)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it), indent) }
    }

    private fun printNodes(node: SemanticsNode, indent: String) {
        val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.EditableText)?.text.let { listOfNotNull(it) }
        texts.filter { it.isNotBlank() }.forEach { println("${indent}Compose: $it") }
        node.children.forEach { printNodes(it, indent) }
    }

    private fun png(view: View, path: String) = try {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(path).apply { parentFile!!.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  (picture: $path)")
    } catch (e: Throwable) {
        println("  (no picture: $e)")
    }

    private companion object {
        const val MAX_SCREENS = 4
    }
}
