package com.melvonor.gouvinb.dayview2

import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * What a [DayView2ViewPager2Adapter] shows: one page per day of [localDateRange], the first day at
 * position 0, each page with the events of [listOfRegisteredEvent] that fall on its day.
 */
data class DayView2ViewPagerUi(
    val localDateRange: ClosedRange<LocalDate>,
    val listOfRegisteredEvent: List<DayView2Event>,
) {
    /**
     * No range check: a position past the end still gives a day. E.g. position 3 of a range
     * starting on the 1st gives the 4th.
     */
    fun getLocalDateAt(position: Int): LocalDate = localDateRange.start.plusDays(position.toLong())

    /** The page of [date], or null when the range doesn't hold it. */
    fun getPositionOf(date: LocalDate): Int? =
        if (date in localDateRange) ChronoUnit.DAYS.between(localDateRange.start, date).toInt() else null
}
