package com.melvonor.login.data.repository

import android.content.Context
import com.melvonor.login.data.dataremote.LoginConfig

/**
 * Builds the token repository lazily, once per provider; each new provider makes its own.
 */
class RepositoryProvider(context: Context, loginConfig: LoginConfig) {
    val loginRefreshTokenRepository: RefreshTokenRepositoryImpl by lazy {
        RefreshTokenRepositoryImpl(context, loginConfig)
    }
}
