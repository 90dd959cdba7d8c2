package com.melvonor.planning.presentation.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.core.utils.DateUtils
import com.melvonor.planning.R
import com.melvonor.planning.presentation.models.PlanningUi

/**
 * The events under a header per start day, in the given order; a click on an event opens it.
 */
class PlanningListAdapter(private val onClick: (PlanningUi) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Day labels (String) and events. */
    private var rows: List<Any> = emptyList()

    fun submitList(events: List<PlanningUi>) {
        // Grouping is by the formatted label and keeps first-appearance order. Events e1 (Jan 15),
        // e2 (Jan 16) and e3 (Jan 15) give the rows [Jan 15, e1, e3, Jan 16, e2].
        rows = events.groupBy { formatted(it.dtstart, DateUtils::convertDateTimestampToMmmDLocale) }
            .flatMap { (day, dayEvents) -> listOf(day) + dayEvents }
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    /**
     * Only headers are strings, so the element's class decides the row type.
     */
    override fun getItemViewType(position: Int) = if (rows[position] is String) TYPE_HEADER else TYPE_EVENT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_HEADER) object : RecyclerView.ViewHolder(parent.inflateLayout(R.layout.planning_list_header)) {}
        else PlanningItemViewHolder(parent, onClick)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header view is the bare layout; its date text is set on each bind.
        when (val row = rows[position]) {
            is PlanningUi -> (holder as PlanningItemViewHolder).bind(row)
            else -> holder.itemView.find<TextView>(R.id.text_view_planning_date).text = row as String
        }
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_EVENT = 1
    }
}

/**
 * An event's title, times and place, as the list and the notification screen show it.
 */
class PlanningItemViewHolder(parent: ViewGroup, private val onClick: ((PlanningUi) -> Unit)? = null) :
    BaseViewHolder<PlanningUi>(parent.inflateLayout(R.layout.planning_list_item)) {

    /**
     * Times go through formatted, so a date in another pattern shows as it came. The location
     * hides when it is null or blank.
     */
    override fun bind(item: PlanningUi) {
        itemView.find<TextView>(R.id.title).text = item.title
        itemView.find<TextView>(R.id.text_view_planning_start_time).text =
            formatted(item.dtstart, DateUtils::convertDateTimestampToShortTime)
        itemView.find<TextView>(R.id.text_view_planning_end_time).text =
            formatted(item.dtend, DateUtils::convertDateTimestampToShortTime)
        itemView.find<TextView>(R.id.location).apply {
            text = item.location
            isVisible = !item.location.isNullOrBlank()
        }
        // Without onClick no listener is set, as on the notification screen.
        onClick?.let { click -> itemView.setOnClickListener { click(item) } }
    }
}

/** A date the server wrote in another pattern is shown as it came. */
internal fun formatted(date: String, format: (String) -> String) = runCatching { format(date) }.getOrDefault(date)

/** The view of [id] under this one; throws when the layout lacks it. */
internal fun <T : View> View.find(@IdRes id: Int): T = ViewCompat.requireViewById(this, id)
