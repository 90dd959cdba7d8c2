package com.melvonor.core

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper, its clock moving on, until [condition] holds, for work that ends on another thread. */
fun waitFor(condition: () -> Boolean) {
    // 200 rounds give 4 s of looper clock and 5 s of real sleep.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // A condition that throws counts as not met yet.
        if (runCatching(condition).getOrDefault(false)) return
        Thread.sleep(25)
    }
    throw AssertionError("condition not met in time")
}
