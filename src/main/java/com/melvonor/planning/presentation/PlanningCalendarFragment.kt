/*
 * Shows a month calendar and a swipeable day-by-day pager of plannings, both following the
 * selected day held in the shared view model. Page swipes, the previous/next buttons and calendar
 * taps each write that day into the view model, and its onPlanningDaySelected observer calls
 * updateDate to update the label and move whichever widget does not already show that day.
 * Plannings arrive through two streams: one fills the pager, the other sets the calendar's range
 * and dotted cells. Listeners are attached after the first posted frame and detached in
 * onDestroyView, which also resets the day to today.
 */
package com.melvonor.planning.presentation

import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.core.extensions.toMillis
import com.melvonor.core.presentation.extensions.observeError
import com.melvonor.gouvinb.calendarview2.CalendarView2
import com.melvonor.gouvinb.calendarview2.OnDateChangeListener
import com.melvonor.gouvinb.dayview2.DayView2Event
import com.melvonor.gouvinb.dayview2.DayView2ViewPager2Adapter
import com.melvonor.gouvinb.dayview2.DayView2ViewPagerUi
import com.melvonor.gouvinb.dayview2.DayViewViewHolder
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.planning.databinding.FragmentPlanningCalendarLayoutBinding
import com.melvonor.planning.presentation.decorator.DottedCalendarCellDecorator
import com.melvonor.planning.presentation.models.CalendarViewEventCountUi
import com.melvonor.planning.presentation.models.PlanningUi
import com.melvonor.planning.presentation.viewmodels.PlanningViewModel
import com.melvonor.planning.presentation.viewmodels.factories.PlanningViewModelFactory
import com.melvonor.planning.utils.navargs.PlanningCalendarFragmentNavigator
import com.melvonor.planning.utils.navargs.PlanningDetailFragmentNavigator
import com.melvonor.planning.utils.navargs.PlanningDetailFragmentParameters
import com.melvonor.planning.utils.statistic.PlanningClickDayChangeStatSender
import com.melvonor.planning.utils.statistic.PlanningClickDetailStatSender
import java.time.LocalDate

class PlanningCalendarFragment : PlanningBaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FragmentPlanningCalendarLayoutBinding? = null
    override val binding: FragmentPlanningCalendarLayoutBinding get() = _binding!!

    override val isPlanningMenuVisible: Boolean = true

    /**
     * Parsed on first access; requireArguments throws IllegalStateException if the fragment has no
     * arguments.
     */
    override val args by lazy {
        PlanningCalendarFragmentNavigator.getParams(requireArguments())
    }


    /**
     * Scoped to the activity and keyed by the headers string, so fragments of one activity with
     * equal headers share one instance and the factory is used only on first creation; its state
     * outlives this view, which is why onDestroyView resets it.
     */
    override val viewModelPlanning by lazy {
        ViewModelProvider(
            requireActivity(),
            PlanningViewModelFactory(
                requireContext(),
                args.remoteConfigObject,
                args.remoteGroupsConfigObject,
                RepositoryProvider(requireContext(), args.loginConfig).loginRefreshTokenRepository,
                args.maxGroupsSelection,
                args.allowPastEvent,
                args.maxDaysNotification,
                args.countlyId,
                args
            )
        )[args.remoteConfigObject.headers.toString(), PlanningViewModel::class.java]
    }
    /**
     * Each page change sends a stat, stores that page's date as the selected day, then refreshes
     * the arrow buttons.
     */
    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                PlanningClickDayChangeStatSender().send()
                (binding.planningCalendarViewpager2Dayview2.adapter as? DayView2ViewPager2Adapter)?.let {
                    viewModelPlanning.planningDaySelected = it.data.getLocalDateAt(position)
                }
                updatePrevAndNextDayButtonVisibility()
            }
        }
    private val onDateChangeListener = object : OnDateChangeListener {
        override fun onSelectedDayChange(
            view: CalendarView2,
            year: Int,
            month: Int,
            dayOfMonth: Int,
        ) {
            // LocalDate.of takes the month as 1 to 12 and throws DateTimeException outside valid
            // ranges, so the listener's month is used as that 1-based value.
            viewModelPlanning.planningDaySelected = LocalDate.of(year, month, dayOfMonth)
        }

    }

    /**
     * Built once per fragment instance and kept across view recreations. A click reads the event
     * tag as a DayView2Event and opens the detail only when its fullTag is a PlanningUi.
     */
    private val dayViewAdapter: DayView2ViewPager2Adapter by lazy {
        DayView2ViewPager2Adapter(
            itemLayoutId = com.melvonor.planning.R.layout.dayview2_layout,
            onUnregisteredEventClickedListener = {
                ((it.tag as DayView2Event).fullTag as? PlanningUi)?.let { planningUi ->
                    PlanningClickDetailStatSender().send()
                    navigateToPlanningDetail(planningUi)
                }
            },
        )
    }

    companion object {
        private const val TAG = "PlanningCalendarFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPlanningCalendarLayoutBinding.inflate(inflater)
        // Force to update the date label.
        viewModelPlanning.planningDaySelected = viewModelPlanning.planningDaySelected
        // Moving the page goes through onPageSelected, which updates the selected day; ViewPager2
        // clamps the index to the adapter range.
        binding.planningCalendarDayBarNext.setOnClickListener {
            binding.planningCalendarViewpager2Dayview2.let {
                it.currentItem = it.currentItem + 1
            }
        }
        binding.planningCalendarDayBarPrev.setOnClickListener {
            binding.planningCalendarViewpager2Dayview2.let {
                it.currentItem = it.currentItem - 1
            }
        }
        updatePrevAndNextDayButtonVisibility()
        binding.planningCalendarViewpager2Dayview2.apply {
            // Keeps one page on each side of the current one laid out.
            offscreenPageLimit = 1
            adapter = dayViewAdapter
        }
        viewModelPlanning.onPlanningForDayView.observe(viewLifecycleOwner) {
            displayPlanningsResultOnDayView(it)
        }
        viewModelPlanning.onPlanningGroupByDateForCalendarView.observe(viewLifecycleOwner) {
            displayPlanningsResultOnCalendarView2(it)
        }
        viewModelPlanning.onPlanningDaySelected.observe(viewLifecycleOwner) {
            updateDate(it)
        }
        // Failures are handled by observeError; this lambda only logs the pair's second value as a
        // warning.
        viewModelPlanning.onPlanningFail.observeError(requireActivity(), viewLifecycleOwner) {
            Log.w(TAG, it.second)
        }
        // Attached in a posted runnable, so page and date changes made before that message runs do
        // not reach the view model.
        binding.root.post {
            binding.planningCalendarViewpager2Dayview2.registerOnPageChangeCallback(
                onPageChangeCallback
            )
            binding.calendarView2.setOnDateChangeListener(onDateChangeListener)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // The view model outlives the view, so resetting here makes the next view open on today,
        // and clearing the flag lets it scroll to the now line again.
        viewModelPlanning.planningDaySelected = LocalDate.now()
        viewModelPlanning.isPlanningDayViewInit = false
        binding.calendarView2.setOnDateChangeListener(null)
        binding.planningCalendarViewpager2Dayview2.unregisterOnPageChangeCallback(
            onPageChangeCallback
        )
        // Detaching the adapter, which this fragment keeps, lets it release the destroyed
        // RecyclerView.
        binding.planningCalendarViewpager2Dayview2.adapter = null
        _binding = null
        super.onDestroyView()
    }


    private fun updateDate(newDate: LocalDate) {
        // Label shows weekday, date and year; the flags are separate bits, so adding them combines
        // them.
        binding.planningCalendarDayBarTextDate.text = DateUtils.formatDateTime(
            binding.planningCalendarDayBarTextDate.context,
            newDate.toMillis(),
            DateUtils.FORMAT_SHOW_WEEKDAY + DateUtils.FORMAT_SHOW_YEAR + DateUtils.FORMAT_SHOW_DATE
        )

        (binding.planningCalendarViewpager2Dayview2.adapter as? DayView2ViewPager2Adapter)?.let {
            // getPositionOf yields null for a day outside the pager's range, leaving the pager as
            // is; the takeIf skips a move to the current page. The move animates only when the
            // calendar's millis differ from newDate's, otherwise the pager jumps.
            it.data.getPositionOf(newDate)?.takeIf { position ->
                position != binding.planningCalendarViewpager2Dayview2.currentItem
            }?.let { position ->
                binding.planningCalendarViewpager2Dayview2.setCurrentItem(
                    position,
                    binding.calendarView2.date != newDate.toMillis()
                )
            }
        }
        // Comparing millis from toMillis leaves the calendar untouched when it already shows the
        // day.
        if (binding.calendarView2.date != newDate.toMillis()) binding.calendarView2.setDate(
            newDate.toMillis(),
            true,
            true
        )
    }

    /**
     * Widens the calendar range so every event in the list is reachable.
     */
    private fun displayPlanningsResultOnCalendarView2(calendarView2Events: List<CalendarViewEventCountUi>) {
        binding.calendarView2.apply {
            val minDate = LocalDate.now().minusMonths(1)
            val newMinDate = calendarView2Events.firstOrNull()?.date ?: LocalDate.now()
            // The lower bound is the earlier of one month ago and the first event, moved to the
            // first of its month; e.g. an event three months back gives the first day of that
            // month, one this month gives the first of last month.
            val minSafeDate = if (minDate <= newMinDate) minDate else newMinDate
            setMinDate(minSafeDate.withDayOfMonth(1).toMillis())
            // With an empty list both fallbacks are today, so the range runs from the first of
            // last month to the end of the month twelve months ahead.
            val maxDate = LocalDate.now().plusMonths(12)
            // The max bound uses the last event (the list is sorted by date), so it widens the
            // range when that event lies more than twelve months ahead.
            val newMaxDate =
                calendarView2Events.lastOrNull()?.date ?: LocalDate.now()
            val maxSafeDate = if (maxDate >= newMaxDate) maxDate else newMaxDate
            // The max date is the later of twelve months ahead and the last event's date, moved
            // to the last day of its month; e.g. a max date in March gives 31 March.
            setMaxDate(maxSafeDate.plusMonths(1).withDayOfMonth(1).minusDays(1).toMillis())
            // A fresh decorator is set on each emission with the whole list it draws dots from.
            setCalendarCellDecorator(
                DottedCalendarCellDecorator(
                    calendarView2Events, this@apply.context
                )
            )
        }
    }

    private fun displayPlanningsResultOnDayView(dayViewPagerUi: DayView2ViewPagerUi) {
        (binding.planningCalendarViewpager2Dayview2.adapter as? DayView2ViewPager2Adapter)?.let {
            // A new date range replaces all pages; submitting can move the pager, whose
            // onPageSelected would overwrite the selected day, so the saved day is written back
            // and updateDate returns the pager to it.
            if (dayViewPagerUi.localDateRange != it.data.localDateRange) {
                val oldSelectedDay = viewModelPlanning.planningDaySelected
                it.submitData(dayViewPagerUi)
                viewModelPlanning.planningDaySelected = oldSelectedDay
            } else if (dayViewPagerUi.listOfRegisteredEvent != it.data.listOfRegisteredEvent) {
                it.submitList(dayViewPagerUi.listOfRegisteredEvent.toMutableList())
            }
            updatePrevAndNextDayButtonVisibility()
            // Posted so the pages are laid out; ViewPager2's first child is its RecyclerView, from
            // which the current page's holder is taken.
            binding.planningCalendarViewpager2Dayview2.post {
                if (!viewModelPlanning.isPlanningDayViewInit) {
                    (binding.planningCalendarViewpager2Dayview2.children.firstOrNull() as? RecyclerView)
                        ?.findViewHolderForAdapterPosition(binding.planningCalendarViewpager2Dayview2.currentItem)
                        ?.let { viewHolder ->
                            (viewHolder as? DayViewViewHolder)?.let {
                                // Centres the now line: a line at 900 px in a 600 px high
                                // container gives scrollY 600.
                                it.nowLinePosition?.let { nowLinePosition ->
                                    binding.planningCalendarNestedScrollViewContainer.scrollY =
                                        nowLinePosition - binding.planningCalendarNestedScrollViewContainer.height / 2
                                }
                            }
                        }
                    // Set even when no holder or now line was found, so the scroll is tried only
                    // once per view.
                    viewModelPlanning.isPlanningDayViewInit = true
                }
            }
        }

    }

    /**
     * Hides the previous button on the first page and the next one on the last; called after the
     * plannings are submitted and on each page selection (before the adapter is set, itemCount
     * falls back to 0 and both stay hidden).
     */
    private fun updatePrevAndNextDayButtonVisibility() {
        // With 30 pages, page 29 hides next and page 0 hides previous.
        binding.planningCalendarDayBarNext.visibility =
            if (binding.planningCalendarViewpager2Dayview2.currentItem < (binding.planningCalendarViewpager2Dayview2.adapter?.itemCount
                    ?: 0) - 1
            ) View.VISIBLE else View.GONE
        binding.planningCalendarDayBarPrev.visibility =
            if (binding.planningCalendarViewpager2Dayview2.currentItem <= 0) View.GONE else View.VISIBLE
    }

    /**
     * Starts from the default image and uses the picture map entry only when a map exists, the
     * planning's picture is not blank and the map has that key; then navigates by the URI built
     * from the args, image and planning.
     */
    private fun navigateToPlanningDetail(planningUi: PlanningUi) {
        var image = args.image
        if (args.mapOfPictures != null) {
            if (planningUi.picture.isNotNullOrBlank()) {
                args.mapOfPictures?.get(planningUi.picture)?.let {
                    image = it
                }
            }
        }
        findNavController().navigate(
            PlanningDetailFragmentNavigator.generateUri(
                PlanningDetailFragmentParameters.fromPlanningFeatureParameters(
                    args,
                    image = image,
                    planningUi = planningUi
                )
            )
        )
    }
}
