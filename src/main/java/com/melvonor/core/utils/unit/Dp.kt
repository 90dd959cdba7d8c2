package com.melvonor.core.utils.unit

import android.content.res.Resources
import kotlin.math.roundToInt

/** A length in density-independent pixels. */
@JvmInline
value class Dp(val value: Float) {
    /** In pixels of the device's screen. */
    fun toInt(): Int = (value * Resources.getSystem().displayMetrics.density).roundToInt()
}
