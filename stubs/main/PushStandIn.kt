/*
 * Stand-in for the push messaging service's topic subscriptions (the service and its device
 * registration can't be had here). It keeps the topics this device is subscribed to, in memory;
 * no message is ever delivered. Compiled with the main code.
 */
package stubs

import java.util.concurrent.ConcurrentHashMap

object PushStandIn {

    /** The topics this device is subscribed to. */
    val topics: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * Subscribing takes effect at once and cannot fail here; nothing is sent to any server.
     */
    fun subscribeToTopic(topic: String) {
        topics += topic
    }

    fun unsubscribeFromTopic(topic: String) {
        topics -= topic
    }
}
