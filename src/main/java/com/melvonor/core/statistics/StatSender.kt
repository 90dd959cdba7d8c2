package com.melvonor.core.statistics

import android.content.Context
import com.melvonor.core.extensions.requireBaseSessionManager
import ly.count.android.sdk.Countly

/**
 * One statistic event, recorded in Countly under [key] with its kind ("click" or "display").
 * Nothing is sent before [StatHelper.init].
 */
abstract class StatSender(val key: String, private val kind: String) {

    /** With a [context], the event also tells whether the user is signed in. */
    fun send(context: Context? = null) {
        val countly = Countly.sharedInstance()
        // When Countly is not started, for example with no server set, every send does nothing
        // instead of failing.
        if (!countly.isInitialized) return
        val segmentation = mutableMapOf<String, Any>("kind" to kind)
        // Without a context the event has no "logged" key at all, rather than false.
        context?.let { segmentation["logged"] = it.requireBaseSessionManager().isLogged() }
        countly.events().recordEvent(key, segmentation)
    }

    open class ClickStatSender(key: String) : StatSender(key, "click")

    open class DisplayStatSender(key: String) : StatSender(key, "display")
}
