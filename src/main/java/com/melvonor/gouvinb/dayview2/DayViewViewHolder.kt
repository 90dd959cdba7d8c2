package com.melvonor.gouvinb.dayview2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate

/** A day page: [itemView] is the page's [DayView2]. */
class DayViewViewHolder(
    itemView: View,
    private val onEventClicked: (View) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Throws ClassCastException when the page's root view is not a DayView2.
     */
    private val dayView = itemView as DayView2

    /** The y of the now line in the page, or null when the page isn't today. */
    val nowLinePosition: Int?
        get() = dayView.nowLinePosition

    fun bind(day: LocalDate, events: List<DayView2Event>) = dayView.setDay(day, events, onEventClicked)
}
