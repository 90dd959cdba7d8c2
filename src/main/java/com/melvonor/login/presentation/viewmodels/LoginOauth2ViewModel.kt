/*
 * Performs the OAuth2 authorization-code sign-in off the main thread and reports it through
 * LiveData. authorizeUrl builds the page address with a per-instance state value. login checks
 * that state on the redirect, trades the code for tokens, stores them, fetches and stores the
 * whoami profile, then tells each feature session manager whether the same user came back. whoami
 * only refreshes the profile. All work runs on the io scheduler and is disposed of with the view
 * model.
 */
package com.melvonor.login.presentation.viewmodels

import android.content.Context
import android.net.Uri
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.utils.sharedpreference.SharedPreferencesUtilsProvider
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.login.data.dataremote.models.WhoAmIRemote
import com.melvonor.login.data.repository.RefreshTokenRepositoryImpl
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.melvonor.configprovider.implementations.LoginConfigProvider
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.UUID

/**
 * The OAuth2 sign-in (authorization code): the sign-in page's address, then, from its redirect,
 * the tokens, the user's profile (`whoami`) and the features' session managers.
 */
class LoginOauth2ViewModel(context: Context, private val loginConfig: LoginConfig) : ViewModel() {

    /** The sign-in server refused the code: the user's credentials were not accepted. */
    class CredentialException : IOException("invalid_grant")

    /**
     * Application context, so the view model, which outlives the fragment's activity, holds no
     * activity.
     */
    private val context = context.applicationContext
    /**
     * Random for each view model. The redirect's state must equal it, so a redirect from a page
     * this instance did not build is refused.
     */
    private val state = UUID.randomUUID().toString()
    private val disposables = CompositeDisposable()

    private val _onLoginResult = MutableLiveData<Result<Unit>>()
    val onLoginResult: LiveData<Result<Unit>> = _onLoginResult

    private val _onWhoAmIResult = MutableLiveData<Boolean>()
    val onWhoAmIResult: LiveData<Boolean> = _onWhoAmIResult

    /** The sign-in page, aimed at the server of the URL setting like every request of the app. */
    val authorizeUrl: String
        get() = RemoteServiceProvider.rewriteUrl(
            Uri.parse(loginConfig.authorizeUrl).buildUpon()
                .appendQueryParameter("client_id", loginConfig.clientId)
                .appendQueryParameter("redirect_uri", loginConfig.redirectUri)
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("state", state)
                .build().toString()
        )

    /** True for the page's redirect back to the app, which [login] ends. */
    fun isRedirect(url: String) = url.startsWith(loginConfig.redirectUri)

    /**
     * Signs in from the sign-in page's [redirect]: its code for the tokens, then the profile. Tokens
     * and profile are kept only when both arrive.
     */
    fun login(redirect: Uri) {
        disposables.add(Single.fromCallable {
            // A missing code and a state other than this instance's both end as
            // CredentialException, before any request is made.
            val code = redirect.getQueryParameter("code")?.takeIf { redirect.getQueryParameter("state") == state }
                ?: throw CredentialException()
            val repository = RepositoryProvider(context, loginConfig).loginRefreshTokenRepository
            val tokens = requestTokens(code)
            // An answer without a refresh token stores an empty one, which refreshAccessToken
            // later treats as absent.
            repository.storeTokens(tokens.accessToken, tokens.refreshToken.orEmpty())
            // Tokens are stored first because the whoami client is handed the repository that
            // reads them. If whoami, storing the profile or onLogged fails, the user preferences
            // are cleared so no half sign-in remains, and the error goes to onLoginResult.
            try {
                onLogged(storeProfile(requestWhoAmI(context, repository, loginConfig.urlAccess, "whoami", 0)))
            } catch (e: Exception) {
                SharedPreferencesUtilsProvider(context).getUserSharedPreferenceUtils().clear()
                throw e
            }
        }.subscribeOn(Schedulers.io()).subscribe(
            { _onLoginResult.postValue(Result.success(Unit)) },
            { _onLoginResult.postValue(Result.failure(it)) }
        ))
    }

    /** Refreshes the stored profile from [urlAccess] + [path]; [onWhoAmIResult] tells whether it worked. */
    fun whoami(context: Context, loginConfig: LoginConfig, urlAccess: String, path: String, maxStale: Int) {
        val repository = RepositoryProvider(context, loginConfig).loginRefreshTokenRepository
        // A failure posts false; unlike login, nothing is cleared.
        disposables.add(Single.fromCallable { storeProfile(requestWhoAmI(context, repository, urlAccess, path, maxStale)) }
            .subscribeOn(Schedulers.io())
            .subscribe({ _onWhoAmIResult.postValue(true) }, { _onWhoAmIResult.postValue(false) }))
    }

    /**
     * Disposes of pending sign-in and profile calls when the view model is cleared.
     */
    override fun onCleared() = disposables.dispose()

    private fun requestTokens(code: String): RefreshTokenRepositoryImpl.TokenResponse {
        val request = Request.Builder()
            .url(RemoteServiceProvider.rewriteUrl(loginConfig.tokenUrl))
            .post(
                FormBody.Builder()
                    .add("grant_type", "authorization_code")
                    .add("code", code)
                    .add("redirect_uri", loginConfig.redirectUri)
                    .add("client_id", loginConfig.clientId)
                    .build()
            )
            .build()
        return tokenClient.newCall(request).execute().use { response ->
            if (response.code == 400) throw CredentialException()
            if (!response.isSuccessful) throw IOException("token endpoint answered ${response.code}")
            // An empty body or a JSON null throws here, and login then posts that failure.
            JsonHelper.moshi.adapter(RefreshTokenRepositoryImpl.TokenResponse::class.java).fromJson(response.body!!.string())!!
        }
    }

    private fun requestWhoAmI(
        context: Context,
        repository: RefreshTokenRepositoryImpl,
        urlAccess: String,
        path: String,
        maxStale: Int
    ): WhoAmIRemote {
        val config = RemoteConfigObject(apiUrl = urlAccess, path = path, maxStale = maxStale)
        // The flag is maxStale > 0; login passes 0, so it is false for the sign-in's own request.
        val client = RemoteServiceProvider.getOkHttpClient(context, config, maxStale > 0, repository)
        return client.newCall(Request.Builder().url(urlAccess + path).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("whoami answered ${response.code}")
            JsonHelper.moshi.adapter(WhoAmIRemote::class.java).fromJson(response.body!!.string())!!
        }
    }

    /**
     * Writes only the display fields; onLogged keeps uid and login separately.
     */
    private fun storeProfile(profile: WhoAmIRemote): WhoAmIRemote = profile.also {
        SharedPreferencesUtilsProvider(context).getUserSharedPreferenceUtils().apply {
            firstname = it.firstname
            lastname = it.lastname
            programs = it.programs
            promotion = it.promotion
            picture = it.picture
        }
    }

    /**
     * Tells the features who signed in: the same user as last time keeps their data, another one
     * makes them drop it. The last user is kept across logouts for that comparison.
     */
    private fun onLogged(profile: WhoAmIRemote) {
        // Kept in its own preferences file, apart from the user preferences that a failed login
        // clears.
        val lastUser = context.getSharedPreferences(LAST_USER, Context.MODE_PRIVATE)
        val oldUserUid = lastUser.getString(USER_UID, null)
        val oldLoginUid = lastUser.getString(LOGIN_UID, null).orEmpty()
        LoginConfigProvider(context).featureSessionManagers.forEach {
            // Example: the stored uid is "u1" and the new profile's uid is "u1", so each manager
            // gets login("u1", stored login). A uid of "u2", or no stored uid, calls
            // loginWithAnotherUser. The stored login id is passed, not the new one.
            if (oldUserUid == profile.uid) it.login(oldUserUid, oldLoginUid) else it.loginWithAnotherUser()
        }
        // Written only after the managers are told, so the comparison above sees the previous
        // user.
        lastUser.edit { putString(USER_UID, profile.uid).putString(LOGIN_UID, profile.login) }
    }

    private companion object {
        const val LAST_USER = "login_last_user"
        const val USER_UID = "user_uid"
        const val LOGIN_UID = "login_uid"
        /**
         * One client for the code exchanges of every instance, separate from the repository's
         * client.
         */
        val tokenClient = OkHttpClient()
    }
}
