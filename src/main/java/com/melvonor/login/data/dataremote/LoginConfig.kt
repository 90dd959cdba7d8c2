package com.melvonor.login.data.dataremote

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sign-in settings (OAuth2 authorization code): [urlAccess] is the client API base (`whoami`
 * lives there), the others the sign-in server's pages and this app's client registration.
 */
@Parcelize
data class LoginConfig(
    val urlAccess: String,
    val authorizeUrl: String,
    val tokenUrl: String,
    val clientId: String,
    val redirectUri: String
) : Parcelable
