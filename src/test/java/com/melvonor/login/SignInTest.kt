/*
 * Runs sign-in end to end from PublicActivity against a local HTTP server that knows the user ann.
 * The test walks to the login tab, the terms, the login button and the WebView. It then posts the
 * authorize form itself with OkHttp and hands the resulting redirect to the WebView's client. A
 * good password finishes the public activity and starts PrivateActivity, and settings logs out
 * from there. A refused code shows the credential error toast, and an expired access token is
 * refreshed before whoami.
 */
package com.melvonor.login

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvonor.core.extensions.requireBaseSessionManager
import com.melvonor.core.utils.sharedpreference.CguSharedPreferencesUtils
import com.melvonor.core.utils.sharedpreference.SharedPreferencesUtilsProvider
import com.melvonor.core.waitFor
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.login.presentation.viewmodels.LoginOauth2ViewModel
import com.melvonor.melvonor.configprovider.implementations.LoginConfigProvider
import com.melvonor.melvonor.presentation.PrivateActivity
import com.melvonor.melvonor.presentation.PublicActivity
import com.melvonor.otherservices.presentation.openService
import com.melvonor.otherservices.presentation.serviceTitles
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

/** The sign-in jobs against the stand-in, from the visitor's login tab: web login, logout from settings, refresh. */
@RunWith(AndroidJUnit4::class)
class SignInTest {
    private val server = StandInServer.start().pointApp().apply {
        // The profile the server returns for ann; the login test checks its first name, last name
        // and promotion in the user preferences.
        addUser("ann", "secret", """{"uid":"u1","login":"ann","firstname":"Ann","lastname":"Lee","programs":["Law"],"promotion":"2026","picture":""}""")
        // Empty lists for these two paths.
        put("knowledgebase", "[]")
        put("profiles", "[]")
    }
    /**
     * Built after the server field, so the server is running before the activity starts.
     */
    private val activity = Robolectric.buildActivity(PublicActivity::class.java).setup().get()

    @After
    fun stop() = server.close()

    /**
     * Runs the tasks posted to the main looper, so the effects of a click are applied before the
     * next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(id: Int) = activity.findViewById<View>(id)!!.performClick()

    /**
     * Class name of the next intent this activity started, or null without a component; reading it
     * also takes that intent off Robolectric's record.
     */
    private fun Activity.started() = shadowOf(this).nextStartedActivity.component?.className

    /** Opens the terms from the login tab, then the login screen and the web login; signs in on the stand-in's page. */
    @Suppress("DEPRECATION")
    private fun signIn(password: String, code: String? = null) {
        // Item 2 of the bottom bar is the login tab.
        activity.binding.activityPublicNavView.selectedItemId = activity.bottomNavBarItems[2].id
        idle()
        shadowOf(activity).clickMenuItem(com.melvonor.feature.cgu.R.id.action_custom_0)
        idle()
        click(R.id.loginButton)
        idle()
        val webView = activity.findViewById<WebView>(R.id.webview)!!
        // The URL the WebView was told to load must be the authorize page, and its query holds the
        // parameters the form sends back.
        val page = Uri.parse(shadowOf(webView).lastLoadedUrl)
        assertTrue(page.toString().startsWith("${server.url}/oauth2/authorize"))
        val form = FormBody.Builder().add("username", "ann").add("password", password)
        // Copies client_id, redirect_uri, response_type and state from the page into the form; !!
        // throws if any of them is missing.
        listOf("client_id", "redirect_uri", "response_type", "state").forEach { form.add(it, page.getQueryParameter(it)!!) }
        // Redirects are not followed, so the answer's Location header stays readable.
        val answer = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url("${server.url}/oauth2/authorize").post(form.build()).build()).execute()
        // Without a Location header, builds the redirect from redirect_uri, the given code and the
        // page's state; wrongPasswordShowsCredentialError passes "refused" as the code.
        val redirect = answer.header("Location")
            ?: "${page.getQueryParameter("redirect_uri")}?code=$code&state=${page.getQueryParameter("state")}"
        // The client must claim the redirect by returning true instead of letting the WebView load
        // it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect))
    }

    @Test
    fun loginThroughStandInThenLogoutFromSettings() {
        signIn("secret")
        // The public activity finishing marks the sign-in as complete.
        waitFor { activity.isFinishing }
        assertEquals(PrivateActivity::class.java.name, activity.started())
        assertTrue(activity.requireBaseSessionManager().isLogged())
        val user = SharedPreferencesUtilsProvider(activity).getUserSharedPreferenceUtils()
        assertEquals(listOf("Ann", "Lee", "2026"), listOf(user.firstname, user.lastname, user.promotion))

        // Stores the shipped terms version, so PrivateActivity opens without redirecting to the
        // terms.
        CguSharedPreferencesUtils(activity).setCguVersionCode(activity.getString(com.melvonor.melvonor.R.string.cgu_version).toInt())
        val privateActivity = Robolectric.buildActivity(PrivateActivity::class.java).setup().get()
        // Item 4 is the other-services tab, whose list includes the settings entry.
        privateActivity.binding.activityPrivateNavView.selectedItemId = privateActivity.bottomNavBarItems[4].id
        val settings = privateActivity.getString(com.melvonor.core.R.string.settings_label)
        // Polls until the services list has loaded and contains the settings title.
        waitFor { serviceTitles(privateActivity)?.contains(settings) == true }
        openService(privateActivity, settings)
        idle()
        assertEquals("Version 1.0", privateActivity.findViewById<TextView>(com.melvonor.core.R.id.settings_version_name_and_code)!!.text)
        privateActivity.findViewById<View>(com.melvonor.core.R.id.settings_logout_button)!!.performClick()
        idle()
        // Logout clears the session and empties the stored access token, and PrivateActivity then
        // starts PublicActivity.
        assertFalse(activity.requireBaseSessionManager().isLogged())
        assertEquals("", user.accessToken)
        assertEquals(PublicActivity::class.java.name, privateActivity.started())
    }

    @Test
    fun wrongPasswordShowsCredentialError() {
        signIn("wrong", code = "refused")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.login_error_credential_label), ShadowToast.getTextOfLatestToast())
        // The public activity stays open after the refusal.
        assertFalse(activity.isFinishing)
        assertFalse(activity.requireBaseSessionManager().isLogged())
    }

    @Test
    fun expiredAccessTokenIsRefreshedForWhoami() {
        val config = LoginConfigProvider(activity).getLoginConfig()
        // Tokens the server issued for ann are stored directly, skipping the web login.
        val tokens = server.tokenFor("ann")
        RepositoryProvider(activity, config).loginRefreshTokenRepository.storeTokens(tokens.accessToken, tokens.refreshToken)
        // The stored access token is no longer accepted, so whoami can only succeed after a
        // refresh.
        server.expireTokens()
        val viewModel = LoginOauth2ViewModel(activity, config)
        viewModel.whoami(activity, config, config.urlAccess, "whoami", 0)
        waitFor { viewModel.onWhoAmIResult.value != null }
        assertEquals(true, viewModel.onWhoAmIResult.value)
        // The token endpoint received a refresh_token grant.
        assertTrue(server.requests.any { it.path == "/oauth2/token" && "grant_type=refresh_token" in it.body })
        // The profile fetched after the refresh is stored for the user.
        assertEquals("Ann", SharedPreferencesUtilsProvider(activity).getUserSharedPreferenceUtils().firstname)
    }
}
