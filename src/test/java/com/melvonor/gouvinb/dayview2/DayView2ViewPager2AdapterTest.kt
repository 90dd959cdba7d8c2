/*
 * Feeds DayView2ViewPager2Adapter a three-day range with one event on the middle day. It checks
 * how positions map to days both ways. It then binds pages to see that the event appears only on
 * its own day and that its click reaches the callback with the event as the view's tag.
 */
package com.melvonor.gouvinb.dayview2

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDate

@RunWith(AndroidJUnit4::class)
class DayView2ViewPager2AdapterTest {

    @Test
    fun pagesMapToDaysAndShowTheirEvents() {
        val clicked = mutableListOf<View>()
        val adapter = DayView2ViewPager2Adapter(com.melvonor.planning.R.layout.dayview2_layout) { clicked.add(it) }
        val first = LocalDate.of(2024, 3, 1)
        val event = DayView2Event(first.plusDays(1).atTime(9, 0), first.plusDays(1).atTime(10, 0), "Maths", null, Color.BLUE, "tag")
        // first..first.plusDays(2) is an inclusive range, so the adapter holds three pages.
        adapter.submitData(DayView2ViewPagerUi(first..first.plusDays(2), listOf(event)))

        assertEquals(3, adapter.itemCount)
        assertEquals(1, adapter.data.getPositionOf(first.plusDays(1)))
        assertEquals(first.plusDays(2), adapter.data.getLocalDateAt(2))
        // A day past the range has no position, so null is returned instead of an index.
        assertNull(adapter.data.getPositionOf(first.plusDays(3)))

        val holder = adapter.onCreateViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), 0)
        adapter.onBindViewHolder(holder, 0)
        // Page 0 is the first day, which has no event, so the day view has no children.
        assertEquals(0, (holder.itemView as DayView2).childCount)
        // Rebinding the same holder to page 1 shows the middle day, whose single event becomes
        // child 0.
        adapter.onBindViewHolder(holder, 1)
        (holder.itemView as DayView2).getChildAt(0).performClick()
        // The clicked view carries its DayView2Event as tag, and fullTag returns the "tag" string
        // given to the event.
        assertEquals("tag", (clicked.single().tag as DayView2Event).fullTag)
    }
}
