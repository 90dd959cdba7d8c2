package com.melvonor.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewbinding.ViewBinding
import com.melvonor.core.extensions.requireBaseSessionManager
import com.melvonor.core.navigation.ActivityNavGraphBuilder
import com.melvonor.core.presentation.MainActivity
import com.melvonor.core.settings.utils.navargs.settingsFeature
import com.melvonor.core.utils.sharedpreference.CguSharedPreferencesUtils
import com.melvonor.core.utils.sharedpreference.SharedPreferencesUtilsProvider
import com.melvonor.feature.cgu.utils.navargs.CguFragmentNavigator
import com.melvonor.feature.cgu.utils.navargs.cguFragment
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.login.presentation.viewmodels.LoginOauth2ViewModel
import com.melvonor.login.utils.navargs.loginFeature
import com.melvonor.melvonor.configprovider.implementations.CguConfigProvider
import com.melvonor.melvonor.configprovider.implementations.LoginConfigProvider
import com.melvonor.melvonor.configprovider.implementations.SettingsConfigProvider
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.StandInServer

/** The sign-in jobs against the stand-in: terms, login screen and web login, logout from settings, refresh. */
@RunWith(AndroidJUnit4::class)
class SignInTest {

    /** A minimal host: the sign-in graph in a nav host, and a record of being told to move on. */
    class HostActivity : MainActivity() {
        var moved = false
        override lateinit var binding: ViewBinding
        override val bottomNavBarItems = emptyList<com.melvonor.core.presentation.models.BottomNavBarItemUi>()
        override val themeId = com.google.android.material.R.style.Theme_Material3_DayNight
        override val navGraphBuilder: ActivityNavGraphBuilder get() = throw UnsupportedOperationException()
        override val onApplyWindowInsetsListener = OnApplyWindowInsetsListener { _, insets -> insets }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val root = FrameLayout(this).apply { id = View.generateViewId() }
            binding = ViewBinding { root }
            setContentView(root)
        }

        override fun moveToAnotherActivity() {
            moved = true
        }
    }

    private val server = StandInServer.start().pointApp().apply {
        addUser("ann", "secret", """{"uid":"u1","login":"ann","firstname":"Ann","lastname":"Lee","programs":["Law"],"promotion":"2026","picture":""}""")
    }
    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    private val navController = NavHostFragment().also {
        activity.supportFragmentManager.beginTransaction().add(activity.binding.root.id, it).commitNow()
    }.navController.apply {
        graph = createGraph(startDestination = CguFragmentNavigator.urlWithArgName) {
            // As the visitor's graph registers them.
            cguFragment("Terms", CguConfigProvider(activity).run {
                baseNavParameters.copy(showLogin = true, loginUri = LoginConfigProvider(this).generateUri())
            })
            loginFeature("Log in")
            settingsFeature("Settings", SettingsConfigProvider(activity).navParameters, "logout")
        }
    }

    @After
    fun stop() = server.close()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(id: Int) = activity.findViewById<View>(id)!!.performClick()

    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** Opens the web login from the login screen and signs in on the stand-in's page; the redirect goes to the web view. */
    @Suppress("DEPRECATION")
    private fun signIn(password: String, code: String? = null) {
        navController.navigate(LoginConfigProvider(activity).generateUri())
        idle()
        click(R.id.loginButton)
        idle()
        val webView = activity.findViewById<WebView>(R.id.webview)!!
        val page = Uri.parse(shadowOf(webView).lastLoadedUrl)
        assertTrue(page.toString().startsWith("${server.url}/oauth2/authorize"))
        val form = FormBody.Builder().add("username", "ann").add("password", password)
        listOf("client_id", "redirect_uri", "response_type", "state").forEach { form.add(it, page.getQueryParameter(it)!!) }
        val answer = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url("${server.url}/oauth2/authorize").post(form.build()).build()).execute()
        val redirect = answer.header("Location")
            ?: "${page.getQueryParameter("redirect_uri")}?code=$code&state=${page.getQueryParameter("state")}"
        if (code == null) assertEquals(302, answer.code) else assertTrue(answer.body!!.string().contains("Invalid credentials"))
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect))
    }

    @Test
    fun loginThroughStandInThenLogoutFromSettings() {
        signIn("secret")
        waitFor { activity.moved }
        assertTrue(activity.requireBaseSessionManager().isLogged())
        val user = SharedPreferencesUtilsProvider(activity).getUserSharedPreferenceUtils()
        assertEquals(listOf("Ann", "Lee", "2026"), listOf(user.firstname, user.lastname, user.promotion))

        navController.navigate(SettingsConfigProvider(activity).generateUri())
        idle()
        click(com.melvonor.core.R.id.settings_logout_button)
        assertEquals("logout", navController.currentDestination?.route)
        // What PrivateActivity does on reaching the logout route.
        LoginConfigProvider(activity).logout(Intent(activity, HostActivity::class.java))
        assertFalse(activity.requireBaseSessionManager().isLogged())
        assertEquals("", user.accessToken)
        assertEquals(HostActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun wrongPasswordShowsCredentialError() {
        signIn("wrong", code = "refused")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.login_error_credential_label), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.moved)
        assertFalse(activity.requireBaseSessionManager().isLogged())
    }

    @Test
    fun expiredAccessTokenIsRefreshedForWhoami() {
        val config = LoginConfigProvider(activity).getLoginConfig()
        val tokens = server.tokenFor("ann")
        RepositoryProvider(activity, config).loginRefreshTokenRepository.storeTokens(tokens.accessToken, tokens.refreshToken)
        server.expireTokens()
        val viewModel = LoginOauth2ViewModel(activity, config)
        viewModel.whoami(activity, config, config.urlAccess, "whoami", 0)
        waitFor { viewModel.onWhoAmIResult.value != null }
        assertEquals(true, viewModel.onWhoAmIResult.value)
        assertTrue(server.requests.any { it.path == "/oauth2/token" && "grant_type=refresh_token" in it.body })
        assertEquals("Ann", SharedPreferencesUtilsProvider(activity).getUserSharedPreferenceUtils().firstname)
    }

    @Test
    fun acceptingTermsStoresTheirVersion() {
        idle()
        click(com.melvonor.feature.cgu.R.id.cgu_accept_button)
        assertEquals(
            activity.getString(com.melvonor.feature.cgu.R.string.cgu_version),
            CguSharedPreferencesUtils(activity).getCguVersionCode().toString()
        )
    }
}
