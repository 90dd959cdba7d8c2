package com.melvonor.gouvinb.calendarview2

/**
 * Told when the user picks a day in a [CalendarView2].
 */
interface OnDateChangeListener {
    /**
     * @param month the month from 1 to 12, as `java.time` counts it (not the 0 to 11 of
     * `android.widget.CalendarView`)
     */
    fun onSelectedDayChange(view: CalendarView2, year: Int, month: Int, dayOfMonth: Int)
}
