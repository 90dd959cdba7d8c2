package com.melvonor.core.statistics

/** The Countly apps statistics go to: one for signed-in users, one for visitors. */
interface StatHelperConfig {
    /**
     * Used when someone is signed in at StatHelper.init; the public one is used otherwise.
     */
    fun getPrivateCountlyAppId(): String
    fun getPublicCountlyAppId(): String
    fun getLoggingEnabled(): Boolean
}
