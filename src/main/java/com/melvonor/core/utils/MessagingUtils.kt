package com.melvonor.core.utils

import android.content.Context
import stubs.PushStandIn

/**
 * Push messaging: the topics this device receives. The push service is the stand-in of stubs/.
 */
object MessagingUtils {

    /**
     * context is not read; a topic is identified by registration alone.
     */
    @Suppress("UNUSED_PARAMETER")
    fun subscribe(registration: String, context: Context) = PushStandIn.subscribeToTopic(registration)

    @Suppress("UNUSED_PARAMETER")
    fun unsubscribe(registration: String, context: Context) = PushStandIn.unsubscribeFromTopic(registration)
}
