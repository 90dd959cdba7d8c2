package com.melvonor.planning.presentation.decorator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.google.android.material.color.MaterialColors
import com.melvonor.gouvinb.calendarview2.CalendarCellDecorator
import com.melvonor.planning.presentation.models.CalendarViewEventCountUi
import java.time.LocalDate

/**
 * Draws a dot under the number of each day that has events; on the selected day the dot takes the
 * selection's text colour so that it shows on the selection circle.
 */
class DottedCalendarCellDecorator(
    events: List<CalendarViewEventCountUi>,
    context: Context
) : CalendarCellDecorator {
    /**
     * A set so each cell's check is one lookup; counts are dropped, so a day with any number of
     * events gets one dot.
     */
    private val days = events.map { it.date }.toSet()
    /**
     * Two dp in pixels, for example 4 px at density 2.
     */
    private val radius = 2 * context.resources.displayMetrics.density
    private val color = MaterialColors.getColor(context, com.google.android.material.R.attr.colorPrimary, Color.BLUE)
    private val selectedColor =
        MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnPrimary, Color.WHITE)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun decorate(canvas: Canvas, cell: RectF, date: LocalDate, selected: Boolean) {
        if (date !in days) return
        paint.color = if (selected) selectedColor else color
        // The centre sits three radii above the cell's bottom, so the dot ends two radii above it:
        // 8 px of gap at density 2.
        canvas.drawCircle(cell.centerX(), cell.bottom - 3 * radius, radius, paint)
    }
}
