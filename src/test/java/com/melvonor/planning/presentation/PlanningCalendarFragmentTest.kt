/*
 * Opens PlanningCalendarFragment by navigating inside the planning list host of
 * PlanningListFragmentTest. A signed-in StandInServer serves events at times relative to now. The
 * first test checks which days the calendar's cell decorator dots and that the day pager spans
 * today to the last event's day. It also checks that the previous and next buttons, the date bar,
 * the calendar date and a date picked through the calendar's listener keep pager and calendar in
 * step, and that tapping an event opens its detail. The second test checks the calendar's min and
 * max days, derived from the first and last events. Private fields of CalendarView2 are read by
 * reflection.
 */
package com.melvonor.planning.presentation

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Looper
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.melvonor.core.extensions.toMillis
import com.melvonor.core.waitFor
import com.melvonor.gouvinb.calendarview2.CalendarCellDecorator
import com.melvonor.gouvinb.calendarview2.CalendarView2
import com.melvonor.gouvinb.calendarview2.OnDateChangeListener
import com.melvonor.gouvinb.dayview2.DayView2Event
import com.melvonor.planning.R
import com.melvonor.planning.event
import com.melvonor.planning.params
import com.melvonor.planning.planning
import com.melvonor.planning.presentation.PlanningListFragmentTest.Companion.hostParams
import com.melvonor.planning.presentation.PlanningListFragmentTest.HostActivity
import com.melvonor.planning.presentation.adapter.find
import com.melvonor.planning.signedInServer
import com.melvonor.planning.utils.navargs.PlanningCalendarFragmentNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.time.Duration
import java.time.LocalDate

/** The planning's calendar screen, opened as the list's menu opens it, served by the stand-in. */
@RunWith(AndroidJUnit4::class)
class PlanningCalendarFragmentTest {

    /**
     * Exact alarms are allowed before any host is built, as in the list test.
     */
    private val server = signedInServer().also { ShadowAlarmManager.setCanScheduleExactAlarms(true) }
    /**
     * Read once per test; event days are compared against it.
     */
    private val today = LocalDate.now()

    @After
    fun close() = server.close()

    /**
     * Serves the events under path and sets the shared hostParams before building the host,
     * because its onCreate reads them. It then navigates to the calendar with the same parameters
     * and waits until the calendar is the fragment shown.
     */
    private fun calendar(path: String, vararg events: String): HostActivity {
        server.put(path, planning(*events), signedIn = true)
        hostParams = params(path)
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.navHost.navController.navigate(PlanningCalendarFragmentNavigator.generateUri(params(path)))
        waitFor { activity.fragment is PlanningCalendarFragment }
        return activity
    }

    /**
     * Advances the main looper's clock by one second, running tasks posted with delays up to that
     * long.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Reads a private field of CalendarView2 by name through reflection.
     */
    private inline fun <reified T> CalendarView2.field(name: String) =
        CalendarView2::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

    /** The titles on the pager's current page. */
    private fun shownTitles(pager: ViewPager2) = ((pager.getChildAt(0) as RecyclerView)
        .findViewHolderForAdapterPosition(pager.currentItem)?.itemView as? ViewGroup)
        ?.children?.map { (it.tag as DayView2Event).title }?.toList()

    @Test
    fun dotsTheEventDaysAndThePagerFollowsTheButtonsAndTheCalendar() {
        // Events a and b start 24 and 48 hours from now, that is on day1 and day2.
        val activity = calendar("calendar", event("a", 24), event("b", 48))
        val view = activity.fragment.requireView()
        val calendar = view.find<CalendarView2>(R.id.calendar_view2)
        val pager = view.find<ViewPager2>(R.id.planning_calendar_viewpager2_dayview2)
        val (day1, day2) = today.plusDays(1) to today.plusDays(2)
        waitFor { pager.adapter?.itemCount == 3 } // today to the last event's day
        settle()
        // A lambda, so the buttons' visibility is read again after each move.
        val dayButtons = { listOf(R.id.planning_calendar_day_bar_prev, R.id.planning_calendar_day_bar_next).map { view.find<View>(it).isVisible } }
        // On the first page there is no previous day, so only the next button shows.
        assertEquals(listOf(false, true), dayButtons())

        val decorator = calendar.field<CalendarCellDecorator>("decorator")
        // Each date from three days back to five ahead is drawn onto a Canvas whose drawCircle
        // only records the call; the dates that trigger it are the dotted ones.
        val dotted = (-3L..5L).map { today.plusDays(it) }.filter { date ->
            var drawn = false
            val canvas = object : Canvas() {
                override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { drawn = true }
            }
            decorator.decorate(canvas, RectF(0f, 0f, 40f, 40f), date, false)
            drawn
        }
        // Only the two event days get a dot; today, which has no event, does not.
        assertEquals(listOf(day1, day2), dotted)
        // Today's page holds no event.
        assertEquals(emptyList<String>(), shownTitles(pager))

        view.find<View>(R.id.planning_calendar_day_bar_next).performClick()
        settle()
        // Next moves the pager by one page, to day1.
        assertEquals(1, pager.currentItem)
        assertEquals(listOf("Course a"), shownTitles(pager))
        // On a middle page both buttons show.
        assertEquals(listOf(true, true), dayButtons())
        // The flags are distinct bits, so adding them gives the same value as or-ing them.
        val flags = DateUtils.FORMAT_SHOW_WEEKDAY + DateUtils.FORMAT_SHOW_YEAR + DateUtils.FORMAT_SHOW_DATE
        assertEquals(
            DateUtils.formatDateTime(view.context, day1.toMillis(), flags),
            view.find<TextView>(R.id.planning_calendar_day_bar_text_date).text
        )
        // The calendar's date follows the pager, as day1 converted by toMillis.
        assertEquals(day1.toMillis(), calendar.date)

        // a day picked in the calendar, as its touch reports it
        calendar.field<OnDateChangeListener>("listener").onSelectedDayChange(calendar, day2.year, day2.monthValue, day2.dayOfMonth)
        settle()
        // Picking day2 moves the pager to page 2, the last page, so the next button hides.
        assertEquals(2, pager.currentItem)
        assertEquals(listOf("Course b"), shownTitles(pager))
        assertEquals(listOf(true, false), dayButtons())

        // The page at position 2 is day2's, and its first child is the view for Course b.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView as ViewGroup
        page.getChildAt(0).performClick()
        waitFor { activity.fragment is PlanningDetailFragment }
        settle()
        // The detail screen opened from the tap shows the event's title.
        assertEquals("Course b", activity.fragment.requireView().find<TextView>(R.id.text_view_planning_detail_title).text.toString())
    }

    @Test
    fun boundsComeFromTheFirstAndLastEvents() {
        // the first event widens the min bound to its month, the last one, beyond twelve months, the max bound to its month
        val past = today.minusDays(60)
        // far lies 400 days ahead, in a later month than any within twelve months of today.
        val far = today.plusDays(400)
        val calendar = calendar("bounds", event("past", -60 * 24L), event("far", 400 * 24L))
            .fragment.requireView().find<CalendarView2>(R.id.calendar_view2)
        // Polls until maxDay is no longer the fixed date in the condition; after that the bounds
        // are read.
        waitFor { calendar.field<LocalDate>("maxDay") != LocalDate.of(2100, 12, 31) }
        // The min bound is the first of the month of the event 60 days back; an event on the 17th,
        // for example, gives the 1st of that month.
        assertEquals(past.withDayOfMonth(1), calendar.field<LocalDate>("minDay"))
        // The max bound is the last day of far's month, which lengthOfMonth gives as 28 to 31.
        assertEquals(far.withDayOfMonth(far.lengthOfMonth()), calendar.field<LocalDate>("maxDay"))
    }
}
