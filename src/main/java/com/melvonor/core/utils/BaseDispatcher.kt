package com.melvonor.core.utils

/**
 * The app-wide gate on network calls (see `canCall`): the time of the last call let through, per
 * config.
 */
class BaseDispatcher(internal val clock: () -> Long = System::currentTimeMillis) {

    /**
     * Maps a config key to the epoch milliseconds of its last allowed call; empty until the first
     * call.
     */
    internal val lastCalls = mutableMapOf<String, Long>()

    companion object {
        /** The one dispatcher of the process. */
        val instance = BaseDispatcher()
    }
}
