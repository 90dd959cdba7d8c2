package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import android.content.Intent
import com.melvonor.attendance.utils.AttendanceFeatureSessionManager
import com.melvonor.core.utils.FeatureSessionManager
import com.melvonor.core.utils.sharedpreference.SharedPreferencesUtilsProvider
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.login.utils.navargs.LoginFragmentNavigator
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.studentcard.utils.StudentCardFeatureSessionManager

/**
 * The sign-in settings of the school (its OAuth2 server and client API), the login route, the
 * features told of session changes, and the logout.
 */
class LoginConfigProvider(context: Context) : ConfigProviderAbstractImpl(context) {

    /**
     * Built from constants, so every call gives equal settings. The other providers take their
     * sign-in config from here.
     */
    fun getLoginConfig() = LoginConfig(
        urlAccess = API_URL,
        authorizeUrl = AUTHORIZE_URL,
        tokenUrl = TOKEN_URL,
        clientId = CLIENT_ID,
        redirectUri = REDIRECT_URI
    )

    override val navParameters: LoginConfig get() = getLoginConfig()

    override fun generateUri(): String = LoginFragmentNavigator.generateUri(navParameters)

    /** The features that keep data of the signed-in user. */
    val featureSessionManagers: List<FeatureSessionManager>
        get() = listOf(AttendanceFeatureSessionManager(this), StudentCardFeatureSessionManager(this))

    /**
     * Forgets the user's tokens and profile, tells the features, then opens [intent] (the visitor's
     * screen) in place of the current task.
     */
    fun logout(intent: Intent? = null) {
        // Cleared first, so the user's stored tokens and profile are gone before the features are
        // told.
        SharedPreferencesUtilsProvider(this).getUserSharedPreferenceUtils().clear()
        featureSessionManagers.forEach { it.logout() }
        // NEW_TASK lets a non-activity context start it. With CLEAR_TASK the old task's screens
        // are removed, so Back cannot return to them. With a null intent only the data is cleared.
        intent?.let { startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)) }
    }

    companion object {
        const val API_URL = "https://api.vendor.example/client/"
        const val AUTHORIZE_URL = "https://login.vendor.example/oauth2/authorize"
        const val TOKEN_URL = "https://login.vendor.example/oauth2/token"
        const val CLIENT_ID = "melvonor-app"
        const val REDIRECT_URI = "com.melvonor.melvonor://oauth2/callback"
    }
}
