package com.melvonor.core.data

/**
 * The signed-in user's tokens, as the HTTP clients need them: the current access token, and a
 * blocking refresh used when the server answers 401.
 */
interface RefreshTokenRepository {
    /** The stored access token, or null when nobody is signed in. */
    val accessToken: String?

    /** Gets and stores a new access token from the sign-in server; null when that fails. */
    fun refreshAccessToken(): String?
}
