package com.melvonor.gouvinb.dayview2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * One day on an hour grid: the 24 hours drawn on its canvas, each event a child view placed by its
 * times, and a now line when the day is today. Events that overlap share the width side by side.
 * Unless its height is fixed, it is as tall as the 24 hours.
 */
class DayView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

    /**
     * At density 1, 60dp per hour is one pixel per minute.
     */
    private val hourHeight = dp(60f)
    private val hoursWidth = dp(48f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
        textAlign = Paint.Align.RIGHT
        strokeWidth = dp(1f)
    }
    private var day: LocalDate? = null
    private val eventRects = mutableListOf<RectF>()

    /** The y of the now line, or null when the day shown isn't today. */
    val nowLinePosition: Int?
        get() = day?.takeIf { it == LocalDate.now() }?.let { yOf(LocalDateTime.now()).toInt() }

    init {
        setWillNotDraw(false)
    }

    private fun dp(value: Float) = value * resources.displayMetrics.density

    /**
     * Needs day set. E.g. 13:30 gives 810 minutes, 13.5 hourHeights. Times before the day are
     * negative.
     */
    private fun yOf(time: LocalDateTime) =
        Duration.between(day!!.atStartOfDay(), time).toMinutes() * hourHeight / 60

    /** Shows [events] on [day]; a click on an event's view (tagged with its event) goes to [onEventClicked]. */
    fun setDay(day: LocalDate, events: List<DayView2Event>, onEventClicked: (View) -> Unit) {
        this.day = day
        // Every call rebuilds all event views.
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        // Sorted by start: placeEvents depends on it, since it closes a group when a top reaches
        // the bottom of all earlier events.
        events.sortedBy { it.start }.forEach { event ->
            val view = inflater.inflate(R.layout.event, this, false)
            view.tag = event
            view.setBackgroundColor(event.color)
            // Dark text on light colours, light text on dark ones.
            val textColor = if (ColorUtils.calculateLuminance(event.color) > 0.5) Color.BLACK else Color.WHITE
            ViewCompat.requireViewById<TextView>(view, R.id.title).apply {
                text = event.title
                setTextColor(textColor)
            }
            ViewCompat.requireViewById<TextView>(view, R.id.content).apply {
                text = event.content
                isVisible = !event.content.isNullOrEmpty()
                setTextColor(textColor)
            }
            view.setOnClickListener(onEventClicked)
            addView(view)
        }
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, resolveSize((24 * hourHeight).toInt(), heightMeasureSpec))
        // Rectangles are computed before the children are measured; eventRects[i] belongs to child
        // i.
        placeEvents(width - hoursWidth)
        for (i in 0 until childCount) {
            val rect = eventRects[i]
            getChildAt(i).measure(
                MeasureSpec.makeMeasureSpec(rect.width().toInt(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(rect.height().toInt(), MeasureSpec.EXACTLY)
            )
        }
    }

    /**
     * Works out each child's rectangle. Each event takes the first column free at its top; the
     * events of a group that overlap one another split the width into as many columns as it uses.
     */
    private fun placeEvents(eventsWidth: Float) {
        val day = day ?: return
        eventRects.clear()
        val columns = IntArray(childCount)
        val columnBottoms = mutableListOf<Float>()
        var groupStart = 0
        var groupBottom = 0f
        // One step past the last child: a null event with top MAX_VALUE closes the last group.
        for (i in 0..childCount) {
            val event = if (i < childCount) getChildAt(i).tag as DayView2Event else null
            // An event that starts the day before is clipped to the top of the grid.
            val top = event?.let { yOf(maxOf(it.start, day.atStartOfDay())) } ?: Float.MAX_VALUE
            if (top >= groupBottom) {
                // The group so far ends here: share its width among the columns it used.
                for (j in groupStart until i) {
                    // Every event of a group gets the same width. E.g. A 9–11, B 9–10, C 10–11: C
                    // reuses B's column, so the group has 2 columns of half the width each.
                    val columnWidth = eventsWidth / columnBottoms.size
                    eventRects[j].left = hoursWidth + columns[j] * columnWidth
                    eventRects[j].right = eventRects[j].left + columnWidth
                }
                columnBottoms.clear()
                groupStart = i
            }
            if (event == null) break
            // At least half an hour tall, so a short event stays readable.
            val bottom = maxOf(yOf(minOf(event.end, day.plusDays(1).atStartOfDay())), top + hourHeight / 2)
            // The first column whose last event ended by this top; otherwise a new column.
            val column = columnBottoms.indexOfFirst { it <= top }
                .takeIf { it >= 0 } ?: columnBottoms.size.also { columnBottoms.add(0f) }
            columnBottoms[column] = bottom
            columns[i] = column
            groupBottom = maxOf(groupBottom, bottom)
            eventRects.add(RectF(0f, top, 0f, bottom))
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val rect = eventRects[i]
            // Float edges are truncated, so adjacent columns may leave a one-pixel gap.
            getChildAt(i).layout(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (hour in 0 until 24) {
            val y = hour * hourHeight
            paint.color = Color.LTGRAY
            canvas.drawLine(hoursWidth, y, width.toFloat(), y, paint)
            paint.color = Color.DKGRAY
            // The baseline is one text size below the line, so each label sits just under its hour
            // line.
            canvas.drawText("%02d:00".format(hour), hoursWidth - dp(6f), y + paint.textSize, paint)
        }
    }

    /**
     * Nothing here redraws as time passes, so the line moves only when something else invalidates
     * the view.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // The now line is drawn over the events.
        nowLinePosition?.let { y ->
            paint.color = Color.RED
            canvas.drawLine(hoursWidth, y.toFloat(), width.toFloat(), y.toFloat(), paint)
        }
    }
}
