package com.melvonor.studentcard.utils

import android.content.Context
import com.melvonor.core.utils.FeatureSessionManager

/**
 * This feature keeps no per-user state, so session changes need no cleanup or reload here.
 */
class StudentCardFeatureSessionManager(base: Context) : FeatureSessionManager(base) {

    override fun loginWithAnotherUser() {
        // nothing to do
    }

    override fun logout() {
        // nothing to do
    }

    override fun login(
        oldUserUid: String,
        oldLoginUid: String,
    ) {
        // nothing to do
    }
}
