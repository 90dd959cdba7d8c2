/*
 * Lays out a CalendarView2 700px wide, taps one day cell with a down and up pair, and checks what
 * the date listener gets. The listener must receive the year, a month counted from 1 and the day.
 * The view's date must then be the start of that day.
 */
package com.melvonor.gouvinb.calendarview2

import android.view.MotionEvent
import android.view.View.MeasureSpec
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDate
import java.time.ZoneId

@RunWith(AndroidJUnit4::class)
class CalendarView2Test {

    @Test
    fun tappedDayIsReportedWithMonthFrom1To12() {
        val view = CalendarView2(ApplicationProvider.getApplicationContext())
        val march10 = LocalDate.of(2024, 3, 10).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // Starts one day (86,400,000 ms) before the target, so the tap must really change the date
        // for the last assertion to pass.
        view.setDate(march10 - 86_400_000L, false, false)
        var reported: List<Int>? = null
        view.setOnDateChangeListener(object : OnDateChangeListener {
            override fun onSelectedDayChange(view: CalendarView2, year: Int, month: Int, dayOfMonth: Int) {
                reported = listOf(year, month, dayOfMonth)
            }
        })
        // Exact 700px width and unspecified height: the view chooses its own height, which layout
        // then reuses.
        view.measure(MeasureSpec.makeMeasureSpec(700, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, 700, view.measuredHeight)

        // Sunday starts the week (en-US), so March 2024 begins in column 5 and its third row opens on the 10th.
        val res = view.resources
        // Vertical middle of the third week row: month header plus weekday header plus 2.5 day
        // heights, because rows 0 and 1 come first and half a row reaches its middle.
        val y = res.getDimension(R.dimen.date_picker_month_height) +
            res.getDimension(R.dimen.date_picker_day_of_week_height) +
            2.5f * res.getDimension(R.dimen.date_picker_day_height)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // x = 50 lies in the first of seven columns, which are about 100px each in a 700px
            // view.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50f, y, 0))
        }

        // The month arrives as 3, not as the 2 a zero-based month would give.
        assertEquals(listOf(2024, 3, 10), reported)
        assertEquals(march10, view.date)
    }
}
