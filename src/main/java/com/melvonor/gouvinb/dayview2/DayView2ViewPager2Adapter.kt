package com.melvonor.gouvinb.dayview2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * Pages of days for a ViewPager2, one per day of [data]'s range.
 * @param itemLayoutId the page layout, whose root is a [DayView2]
 * @param onUnregisteredEventClickedListener called with the clicked event's view, whose tag is its
 * [DayView2Event]
 */
class DayView2ViewPager2Adapter(
    @LayoutRes private val itemLayoutId: Int,
    private val onUnregisteredEventClickedListener: (View) -> Unit,
) : RecyclerView.Adapter<DayViewViewHolder>() {

    /** Empty (no page) until the first [submitData]. */
    var data = DayView2ViewPagerUi(LocalDate.EPOCH..LocalDate.EPOCH.minusDays(1), emptyList())
        private set

    /** Shows a new range of days, and its events. */
    @SuppressLint("NotifyDataSetChanged")
    fun submitData(data: DayView2ViewPagerUi) {
        this.data = data
        notifyDataSetChanged()
    }

    /** Shows new events on the same range of days. */
    fun submitList(list: List<DayView2Event>) {
        data = data.copy(listOfRegisteredEvent = list)
        // The page count is unchanged, so a rebind is enough.
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * The range is inclusive, hence +1. The empty default (end a day before start) gives 0, and
     * reversed ranges never go below 0.
     */
    override fun getItemCount(): Int =
        (ChronoUnit.DAYS.between(data.localDateRange.start, data.localDateRange.endInclusive) + 1)
            .toInt().coerceAtLeast(0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DayViewViewHolder(
        LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false),
        onUnregisteredEventClickedListener
    )

    override fun onBindViewHolder(holder: DayViewViewHolder, position: Int) {
        val day = data.getLocalDateAt(position)
        val dayStart = day.atStartOfDay()
        val nextDayStart = day.plusDays(1).atStartOfDay()
        // Keeps the events that touch this day: starting before the next midnight and ending at or
        // after this one. An event ending exactly at midnight counts for the following day too.
        holder.bind(day, data.listOfRegisteredEvent.filter { it.start < nextDayStart && it.end >= dayStart })
    }
}
