package com.melvonor.gouvinb.dayview2

import androidx.annotation.ColorInt
import java.time.LocalDateTime

/**
 * An event shown on the hour grid of its days. Its view carries it as its tag.
 * @param fullTag the caller's own object behind the event, handed back on click through the tag
 */
data class DayView2Event(
    val start: LocalDateTime,
    val end: LocalDateTime,
    val title: String,
    val content: String?,
    @ColorInt val color: Int,
    val fullTag: Any?,
)
