package com.melvonor.planning.presentation.viewmodels

import android.graphics.Color
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.melvonor.gouvinb.dayview2.DayView2Event
import com.melvonor.gouvinb.dayview2.DayView2ViewPagerUi
import com.melvonor.planning.domain.models.PlanningGroup
import com.melvonor.planning.domain.models.PlanningList
import com.melvonor.planning.presentation.models.CalendarViewEventCountUi
import com.melvonor.planning.presentation.models.PlanningGroupsUi
import com.melvonor.planning.presentation.models.PlanningListUiItem
import com.melvonor.planning.presentation.models.PlanningUi
import io.reactivex.functions.Function
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException

/**
 * Maps the planning to screen models, each event marked registered when its uid is in [uids].
 */
class PlanningWithIdsMapper(
    private val viewModel: PlanningViewModel,
    private val uids: Set<String>
) : (PlanningList) -> PlanningListUiItem {
    /**
     * Events keep the answer's order here; sorting is left to OnPlanningMapper.
     */
    override fun invoke(planning: PlanningList) = PlanningListUiItem(
        planning.timestamp, planning.planningList.map { viewModel.mapper.mapToUi(it, uids) }
    )
}

/** The start of an event, null when it doesn't follow the server's pattern. */
internal fun PlanningUi.start(): ZonedDateTime? = parse(dtstart)

internal fun PlanningUi.end(): ZonedDateTime? = parse(dtend)

/**
 * Shared by start and end; a string not in dateTimeFormatter's pattern yields null instead of
 * throwing, so one bad event cannot break a whole list.
 */
private fun parse(date: String) = try {
    ZonedDateTime.parse(date, PlanningViewModel.dateTimeFormatter)
} catch (e: DateTimeParseException) {
    null
}

/**
 * The events in start order, those with an unreadable start last.
 */
object OnPlanningMapper : (PlanningListUiItem) -> PlanningListUiItem {
    /**
     * Events are never dropped here; sortedWith is stable, so equal starts keep their answer
     * order.
     */
    override fun invoke(item: PlanningListUiItem) =
        item.copy(planningList = item.planningList.sortedWith(compareBy(nullsLast()) { it.start() }))
}

/**
 * The number of events per start day, days in order.
 */
object OnPlanningGroupByDateForCalendarViewMapper : (PlanningListUiItem) -> List<CalendarViewEventCountUi> {
    /**
     * Events with an unreadable start are not counted; the day is taken in the zone the start
     * string carries.
     */
    override fun invoke(item: PlanningListUiItem) = item.planningList
        .mapNotNull { it.start()?.toLocalDate() }
        .groupingBy { it }.eachCount()
        .map { (date, count) -> CalendarViewEventCountUi(date, count) }
        .sortedBy { it.date }
}

/**
 * One day page from the first event's day (or today, if earlier) to the last one's (or today, if
 * later), each event on the hour grid with its [PlanningUi] as tag.
 */
object OnPlanningForDayViewMapper : (PlanningListUiItem) -> DayView2ViewPagerUi {
    private val EVENT_COLOR = Color.rgb(0x1E, 0x63, 0xB5)

    override fun invoke(item: PlanningListUiItem): DayView2ViewPagerUi {
        val events = item.planningList.mapNotNull { planning ->
            val start = planning.start() ?: return@mapNotNull null
            // An unreadable or missing end collapses the event to its start.
            val end = planning.end() ?: start
            DayView2Event(
                start.toLocalDateTime(), end.toLocalDateTime(), planning.title, planning.location,
                EVENT_COLOR, planning
            )
        }
        // Today is always added, so min and max never see an empty list; events on days 3 and 5
        // with today on day 10 give pages 3 to 10.
        val days = events.map { it.start.toLocalDate() } + LocalDate.now()
        return DayView2ViewPagerUi(days.min()..days.max(), events)
    }
}

/**
 * Shows the new groups filtered by the current query.
 */
class OnPlanningGroupsUpdate(
    private val mediator: MediatorLiveData<PlanningGroupsUi>,
    private val viewModel: PlanningViewModel
) : Observer<PlanningGroupsUi> {
    override fun onChanged(value: PlanningGroupsUi) {
        // A null query counts as empty, so every group shows.
        mediator.value = PlanningViewModel.filterByQuery(value.copy(query = viewModel._onPlanningGroupsQuery.value.orEmpty()))
    }
}

/**
 * Filters the loaded groups again with the new query; nothing before groups are loaded.
 */
class OnPlanningGroupsQueryUpdate(
    private val mediator: MediatorLiveData<PlanningGroupsUi>,
    private val viewModel: PlanningViewModel
) : Observer<String> {
    override fun onChanged(value: String) {
        // A query set before groups load is dropped here; OnPlanningGroupsUpdate reads the current
        // query when they arrive.
        viewModel._onPlanningGroups.value?.let { mediator.value = PlanningViewModel.filterByQuery(it.copy(query = value)) }
    }
}

/**
 * The remote groups, none checked yet.
 */
object PlanningGroupsDataMapper : Function<List<PlanningGroup>, PlanningGroupsUi> {
    /**
     * Item's default leaves checked false.
     */
    override fun apply(groups: List<PlanningGroup>) = PlanningGroupsUi(groups.map { PlanningGroupsUi.Item(it.id, it.name) })
}

/**
 * Groups in alphabetical order, ignoring case.
 */
class PlanningGroupsSortedByComparator : Comparator<PlanningGroupsUi.Item> {
    /**
     * Names equal apart from case compare as 0, so a stable sort keeps their incoming order.
     */
    override fun compare(first: PlanningGroupsUi.Item, second: PlanningGroupsUi.Item) =
        first.name.compareTo(second.name, ignoreCase = true)
}
