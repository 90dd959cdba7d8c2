package com.melvonor.core.extensions

import android.content.Context
import androidx.fragment.app.Fragment
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.utils.BaseDispatcher
import com.melvonor.core.utils.BaseSessionManager

@Suppress("UnusedReceiverParameter")
fun Context.requireBaseDispatcher(): BaseDispatcher = BaseDispatcher.instance

/**
 * True, and the call is recorded, when [config] (URL, path and headers) was not let through
 * within its maxStale (milliseconds): the answer of the last call is still fresh otherwise.
 */
fun BaseDispatcher.canCall(config: RemoteConfigObject): Boolean = synchronized(this) {
    // The key includes the headers map's toString, so the same headers in another order may count
    // as another call.
    val key = "${config.apiUrl}${config.path}${config.headers}"
    val now = clock()
    val last = lastCalls[key]
    // Example: last 1000 and maxStale 5000 refuse calls until now reaches 6000. A maxStale of 0 or
    // less never refuses.
    if (last != null && now - last < config.maxStale) return false
    lastCalls[key] = now
    true
}

fun Context.requireBaseSessionManager(): BaseSessionManager = BaseSessionManager(applicationContext)

fun Fragment.requireBaseSessionManager(): BaseSessionManager = requireContext().requireBaseSessionManager()
