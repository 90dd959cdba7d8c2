package com.melvonor.gouvinb.calendarview2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.google.android.material.color.MaterialColors
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * A month calendar drawn on its canvas: the month title between previous / next month buttons, the
 * week day initials, then six rows of days. Tapping a day between the min and max dates selects it
 * and tells the [OnDateChangeListener]; setting the date from code does not.
 */
class CalendarView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val prev: View
    private val next: View
    private val monthHeight = resources.getDimension(R.dimen.date_picker_month_height)
    private val dayOfWeekHeight = resources.getDimension(R.dimen.date_picker_day_of_week_height)
    private val dayHeight = resources.getDimension(R.dimen.date_picker_day_height)
    private val selectorRadius = resources.getDimension(R.dimen.date_picker_day_selector_radius)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val textColor = MaterialColors.getColor(this, android.R.attr.textColorPrimary, Color.BLACK)
    private val selectorColor =
        MaterialColors.getColor(this, com.google.android.material.R.attr.colorPrimary, Color.BLUE)
    private val selectorTextColor =
        MaterialColors.getColor(this, com.google.android.material.R.attr.colorOnPrimary, Color.WHITE)
    /**
     * Read once; a later locale change does not move the columns of this view.
     */
    private val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    private val cell = RectF()

    private var listener: OnDateChangeListener? = null
    private var decorator: CalendarCellDecorator? = null
    private var selectedDay = LocalDate.now()
    private var shownMonth = YearMonth.from(selectedDay)
    /**
     * Wide defaults, so every day is pickable until bounds are set.
     */
    private var minDay = LocalDate.of(1900, 1, 1)
    private var maxDay = LocalDate.of(2100, 12, 31)

    /** The selected day, as the epoch millis of its start in the default time zone. */
    val date: Long
        get() = selectedDay.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    init {
        // A FrameLayout skips onDraw by default, and the calendar is drawn there.
        setWillNotDraw(false)
        inflate(context, R.layout.day_picker_content_material, this)
        prev = ViewCompat.requireViewById(this, R.id.prev)
        next = ViewCompat.requireViewById(this, R.id.next)
        prev.setOnClickListener { showMonth(shownMonth.minusMonths(1)) }
        next.setOnClickListener { showMonth(shownMonth.plusMonths(1)) }
        // Also sets the arrows for the first month shown.
        showMonth(shownMonth)
    }

    /**
     * Selects the day of [date] (epoch millis) and shows its month. The month is switched at once,
     * so [animate] and [center] change nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setDate(date: Long, animate: Boolean, center: Boolean) {
        // Converted in the default time zone, and not checked against the min and max days.
        selectedDay = date.toLocalDate()
        showMonth(YearMonth.from(selectedDay))
    }

    /** The first day that can be picked, as epoch millis. */
    fun setMinDate(minDate: Long) {
        minDay = minDate.toLocalDate()
        // Redrawn so the faded days and arrows follow the new bound; the selected day stays as is.
        showMonth(shownMonth)
    }

    /** The last day that can be picked, as epoch millis. */
    fun setMaxDate(maxDate: Long) {
        maxDay = maxDate.toLocalDate()
        showMonth(shownMonth)
    }

    fun setOnDateChangeListener(listener: OnDateChangeListener?) {
        this.listener = listener
    }

    fun setCalendarCellDecorator(decorator: CalendarCellDecorator?) {
        this.decorator = decorator
        invalidate()
    }

    private fun showMonth(month: YearMonth) {
        shownMonth = month
        // Arrows hide at the min and max months, so they never lead past the range.
        prev.isVisible = month > YearMonth.from(minDay)
        next.isVisible = month < YearMonth.from(maxDay)
        invalidate()
    }

    private fun Long.toLocalDate() = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDate()

    /** Column of the month's first day, counted from the locale's first day of the week. */
    private fun firstColumn() = (shownMonth.atDay(1).dayOfWeek.value - firstDayOfWeek.value + 7) % 7

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Six rows fit any month: 31 days from the last column end on index 36, row 5.
        val height = resolveSize((monthHeight + dayOfWeekHeight + 6 * dayHeight).toInt(), heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cellWidth = width / 7f
        paint.color = textColor
        paint.textSize = resources.getDimension(R.dimen.date_picker_month_text_size)
        // LLLL is the stand-alone month name, the form a title needs in languages that decline it.
        val title = shownMonth.format(DateTimeFormatter.ofPattern("LLLL yyyy", Locale.getDefault()))
        drawCentred(canvas, title, width / 2f, monthHeight / 2)
        paint.textSize = resources.getDimension(R.dimen.date_picker_day_of_week_text_size)
        for (column in 0..6) {
            val dayOfWeek = firstDayOfWeek.plus(column.toLong())
            val initial = dayOfWeek.getDisplayName(TextStyle.NARROW, Locale.getDefault())
            drawCentred(canvas, initial, cellWidth * (column + 0.5f), monthHeight + dayOfWeekHeight / 2)
        }
        paint.textSize = resources.getDimension(R.dimen.date_picker_day_text_size)
        // E.g. a month starting on Wednesday (3) with Monday (1) first gives (3-1+7)%7 = 2; with
        // Sunday (7) first, (3-7+7)%7 = 3.
        val offset = firstColumn()
        for (dayOfMonth in 1..shownMonth.lengthOfMonth()) {
            val day = shownMonth.atDay(dayOfMonth)
            // Index 0 is the top-left cell; its row is index / 7 and its column index % 7.
            val index = offset + dayOfMonth - 1
            val top = monthHeight + dayOfWeekHeight + index / 7 * dayHeight
            cell.set(cellWidth * (index % 7), top, cellWidth * (index % 7 + 1), top + dayHeight)
            val selected = day == selectedDay
            if (selected) {
                paint.color = selectorColor
                canvas.drawCircle(cell.centerX(), cell.centerY(), selectorRadius, paint)
            }
            paint.color = if (selected) selectorTextColor else textColor
            // Days out of the min / max range are faded: they can't be picked.
            if (day < minDay || day > maxDay) paint.alpha = 0x61
            drawCentred(canvas, dayOfMonth.toString(), cell.centerX(), cell.centerY())
            decorator?.decorate(canvas, cell, day, selected)
        }
    }

    private fun drawCentred(canvas: Canvas, text: String, x: Float, centreY: Float) {
        // Moves the baseline so the middle of the text, not its baseline, sits on centreY (ascent
        // is negative).
        canvas.drawText(text, x, centreY - (paint.descent() + paint.ascent()) / 2, paint)
    }

    /** The day of the shown month under ([x], [y]), or null outside the day rows. */
    private fun dayAt(x: Float, y: Float): LocalDate? {
        val gridTop = monthHeight + dayOfWeekHeight
        if (y < gridTop || width == 0) return null
        // Clamped so a touch on the right edge stays in column 6.
        val column = (x * 7 / width).toInt().coerceIn(0, 6)
        // The inverse of onDraw's index: row * 7 + column, less the offset, plus one. Cells before
        // day 1 or after the last day give null.
        val dayOfMonth = ((y - gridTop) / dayHeight).toInt() * 7 + column - firstColumn() + 1
        return if (dayOfMonth in 1..shownMonth.lengthOfMonth()) shownMonth.atDay(dayOfMonth) else null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Selects on release only. True is returned for every event, ACTION_DOWN included, or no
        // ACTION_UP would arrive.
        if (event.action == MotionEvent.ACTION_UP) {
            // Days outside min..max are ignored; the month is passed as 1 to 12.
            dayAt(event.x, event.y)?.takeIf { it in minDay..maxDay }?.let { day ->
                selectedDay = day
                invalidate()
                listener?.onSelectedDayChange(this, day.year, day.monthValue, day.dayOfMonth)
            }
        }
        return true
    }
}
