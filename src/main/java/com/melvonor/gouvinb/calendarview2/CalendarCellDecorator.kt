package com.melvonor.gouvinb.calendarview2

import android.graphics.Canvas
import android.graphics.RectF
import java.time.LocalDate

/**
 * Draws marks of its own (such as event dots) in the day cells of a [CalendarView2].
 */
interface CalendarCellDecorator {
    /**
     * Called for each day of the shown month, after its number and selection circle are drawn.
     * @param cell the bounds of the day's cell on [canvas]
     * @param selected whether [date] is the selected day, drawn on the selection colour
     */
    fun decorate(canvas: Canvas, cell: RectF, date: LocalDate, selected: Boolean)
}
