/*
 * Keeps the user's OAuth2 tokens in the user preferences and trades the stored refresh token for a
 * new access token on request. storeTokens is the writer. refreshAccessToken reads the refresh
 * token, posts it to the token endpoint through one shared OkHttpClient, and on success stores the
 * new pair through storeTokens before returning the access token.
 */
package com.melvonor.login.data.repository

import android.content.Context
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.utils.sharedpreference.SharedPreferencesUtilsProvider
import com.melvonor.login.data.dataremote.LoginConfig
import com.squareup.moshi.Json
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * The user's tokens, kept in the user preferences, refreshed at the sign-in server's token
 * endpoint (`grant_type=refresh_token`).
 */
class RefreshTokenRepositoryImpl(context: Context, private val loginConfig: LoginConfig) :
    RefreshTokenRepository {

    private val user = SharedPreferencesUtilsProvider(context).getUserSharedPreferenceUtils()

    /**
     * A blank stored token reads as null, so callers see no token both before sign-in and after
     * the preferences are cleared.
     */
    override val accessToken: String?
        get() = user.accessToken.ifBlank { null }

    /** Stores the tokens of a token endpoint answer. */
    fun storeTokens(accessToken: String, refreshToken: String) {
        user.accessToken = accessToken
        user.refreshToken = refreshToken
    }

    /**
     * Synchronized so concurrent callers run one after another; a later caller posts the refresh
     * token the earlier one stored.
     */
    @Synchronized
    override fun refreshAccessToken(): String? {
        // No stored refresh token means nothing to refresh, so null is returned before any
        // request.
        val refreshToken = user.refreshToken.ifBlank { return null }
        val request = Request.Builder()
            .url(RemoteServiceProvider.rewriteUrl(loginConfig.tokenUrl))
            .post(
                FormBody.Builder()
                    .add("grant_type", "refresh_token")
                    .add("refresh_token", refreshToken)
                    .add("client_id", loginConfig.clientId)
                    .build()
            )
            .build()
        return try {
            client.newCall(request).execute().use { response ->
            val body = response.body?.string()
                // A non-2xx answer or an empty body yields null and leaves the stored tokens as
                // they were.
                if (!response.isSuccessful || body == null) return null
                val tokens = JsonHelper.moshi.adapter(TokenResponse::class.java).fromJson(body) ?: return null
                storeTokens(tokens.accessToken, tokens.refreshToken ?: refreshToken)
                tokens.accessToken
            }
        } catch (e: IOException) {
            // Network errors also yield null instead of reaching the caller.
            null
        }
    }

    /** The token endpoint's answer; a refresh may keep the old refresh token. */
    data class TokenResponse(
        @Json(name = "access_token") val accessToken: String,
        @Json(name = "refresh_token") val refreshToken: String? = null
    )

    private companion object {
        val client = OkHttpClient()
    }
}
