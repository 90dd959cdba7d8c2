package com.melvonor.core.utils

import android.content.Context
import android.content.ContextWrapper

/**
 * A feature's reaction to session changes, e.g. clearing its stored data when another user signs
 * in. It is a Context, so features reach their stores from it.
 */
abstract class FeatureSessionManager(base: Context) : ContextWrapper(base) {
    /** The same user signed in again; the uids are those of the previous session. */
    abstract fun login(oldUserUid: String, oldLoginUid: String)

    /** A different user signed in. */
    abstract fun loginWithAnotherUser()

    abstract fun logout()
}
