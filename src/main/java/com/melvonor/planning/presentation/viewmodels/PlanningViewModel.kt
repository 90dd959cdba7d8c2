/*
 * Loads a planning list in two stages, cached copy first and then remote, and publishes it through
 * a single chain: onDataSuccess combined with the register uids becomes onPlanningWithIds, from
 * which the list, dashboard, calendar and day-view streams are all derived. Nothing loads until
 * getData is called; the cache callback, whether it succeeds or fails, starts the remote request,
 * so a successful remote result replaces the cached one. Planning groups follow a separate path
 * where getPlanningGroupsData fills _onPlanningGroups and a MediatorLiveData pairs it with the
 * search query. Every Rx subscription is kept in a field and disposed in onCleared.
 */
package com.melvonor.planning.presentation.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.extensions.canCall
import com.melvonor.core.extensions.empty
import com.melvonor.core.extensions.requireBaseDispatcher
import com.melvonor.core.presentation.viewmodels.onError
import com.melvonor.gouvinb.dayview2.DayView2ViewPagerUi
import com.melvonor.planning.domain.models.PlanningList
import com.melvonor.planning.domain.usecases.PlanningUseCase
import com.melvonor.planning.presentation.mappers.PlanningDomainMapper
import com.melvonor.planning.presentation.mappers.PlanningGroupsDomainMapper
import com.melvonor.planning.presentation.models.CalendarViewEventCountUi
import com.melvonor.planning.presentation.models.PlanningGroupsUi
import com.melvonor.planning.presentation.models.PlanningListUiItem
import com.melvonor.planning.presentation.worker.PlanningWorkerUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class PlanningViewModel(
        private val useCase: PlanningUseCase,
        private val dayCount: Int,
        private val allowPastEvent: Boolean,
        private val workerUtils: PlanningWorkerUtils
) : ViewModel() {

    private var cacheDisposable: Disposable? = null
    /**
     * Previous list that getRemote compares against; getData resets it to null so a list from an
     * earlier load is not compared with a new response.
     */
    private var cachePlanning: PlanningList? = null
    private var planningGroupsRemoteDisposable: Disposable? = null
    private var remoteDisposable: Disposable? = null
    internal val mapper = PlanningDomainMapper
    private val onDataSuccess = MutableLiveData<PlanningList>()
    internal val isCacheData = MutableLiveData<Boolean>()
    private val onDataFail = MutableLiveData<Pair<Int, String>>()

    val uids = useCase.getEdusignRegisterUid()

    /**
     * switchMap re-subscribes to onDataSuccess whenever the uids change, so the planning is
     * emitted again with the new ids.
     */
    val onPlanningWithIds = uids.switchMap {
        onDataSuccess.map(PlanningWithIdsMapper(this, it))
    }

    val onPlanning = onPlanningWithIds.map(OnPlanningMapper)

    // Keeps events starting within dayCount days and, unless past events are allowed, not yet ended
    val onDashboardPlanning = onPlanningWithIds.map { response ->
        response.let { planningListUi ->
            val from = ZonedDateTime.now()
            // With dayCount 1 the limit is 23:59 today, and with dayCount 3 it is 23:59 two days
            // later; events starting at or after this limit are dropped.
            val until = ZonedDateTime.now().withHour(23).withMinute(59).plusDays(dayCount - 1L)

            PlanningListUiItem(planningListUi.timestamp, planningListUi.planningList.filter { item ->
                val inDayCount = if (dayCount != Int.MAX_VALUE) {
                    try {
                        ZonedDateTime.parse(item.dtstart, dateTimeFormatter).isBefore(until)
                    } catch (e: DateTimeParseException) {
                        false
                    }
                } else {
                    true
                }

                // When past events are not allowed, an event stays only while its end is after
                // now, so one that ended five minutes ago disappears.
                val allowed = if (allowPastEvent) true else {
                    try {
                        ZonedDateTime.parse(item.dtend, dateTimeFormatter).isAfter(from)
                    } catch (e: DateTimeParseException) {
                        false
                    }
                }

                inDayCount && allowed
            })
        }
    }

    val onPlanningGroupByDateForCalendarView: LiveData<List<CalendarViewEventCountUi>> =
            onPlanningWithIds.map(OnPlanningGroupByDateForCalendarViewMapper)

    val onPlanningForDayView: LiveData<DayView2ViewPagerUi> = onPlanningWithIds.map(OnPlanningForDayViewMapper)

    private val _onPlanningDayViewInit = MutableLiveData<Boolean>()
    private val _onPlanningDaySelected = MutableLiveData<LocalDate>()
    val onPlanningDaySelected: LiveData<LocalDate> get() = _onPlanningDaySelected
    internal val _onPlanningGroupsQuery = MutableLiveData(String.empty)

    /**
     * Reads false until a value has been set.
     */
    var isPlanningDayViewInit: Boolean
        get() = _onPlanningDayViewInit.value ?: false
        set(value) = _onPlanningDayViewInit.setValue(value)

    internal val _onPlanningGroups = MutableLiveData<PlanningGroupsUi>()
    /**
     * Each change to either the loaded groups or the query reaches its handler, which gets both
     * the mediator and this view model.
     */
    val onPlanningGroups = MediatorLiveData<PlanningGroupsUi>().apply {
        addSource(_onPlanningGroups, OnPlanningGroupsUpdate(this, this@PlanningViewModel))
        addSource(_onPlanningGroupsQuery, OnPlanningGroupsQueryUpdate(this, this@PlanningViewModel))
    }
    private val _onPlanningGroupsFail = MutableLiveData<Pair<Int, String>>()
    val onPlanningGroupsFail = _onPlanningGroupsFail

    /**
     * Each access builds a new distinctUntilChanged LiveData, so observers should read this
     * property once and keep the result.
     */
    val onPlanningFail: LiveData<Pair<Int, String>>
        get() = onDataFail.distinctUntilChanged()

    fun getData(context: Context, config: RemoteConfigObject) {
        // When canCall refuses for this config, nothing is reset or loaded and the current data
        // stays.
        if(context.requireBaseDispatcher().canCall(config)) {
            cachePlanning = null
            cacheDisposable?.dispose()

            cacheDisposable = useCase.cache
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        cachePlanning = it
                        onDataSuccess.value = it
                        isCacheData.value = true
                        // The remote fetch starts only after the cache outcome, on success here or
                        // on error below.
                        getRemote()
                    }, { getRemote() })
        }
    }

    private fun getRemote() {
        // Disposing the earlier request keeps a late response from overwriting a newer one.
        remoteDisposable?.dispose()

        remoteDisposable = useCase.remote
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A change notification is sent only when a non-empty cached list came first;
                    // the remote list then becomes the reference for the next comparison.
                    if (cachePlanning != null && cachePlanning!!.planningList.isNotEmpty()) {
                        workerUtils.notifyPlanningChange(cachePlanning!!, it)
                        cachePlanning = it
                    }

                    onDataSuccess.value = it
                    isCacheData.value = false
                }, {
                    Log.e("REMOTE FAIL", "", it)
                    // The error is published only when nothing useful is shown: with no value, or
                    // an empty list, the check is true, while a non-empty list keeps the error
                    // silent.
                    if (onDataSuccess.value?.planningList?.isEmpty() != false) onError(onDataFail)(it)
                })
    }

    /**
     * Falls back to today without storing it when no day has been selected.
     */
    var planningDaySelected: LocalDate
        set(value) = _onPlanningDaySelected.setValue(value)
        get() = _onPlanningDaySelected.value ?: LocalDate.now()

    val userSelectedPlanningGroup: PlanningGroupsUi
        get() = PlanningGroupsDomainMapper.mapToUi(useCase.getUserSelectedGroup())

    fun setUserSelectedPlanningGroup(value: PlanningGroupsUi?) {
        // A null value is ignored and the stored selection stays unchanged.
        if(value == null) return
        useCase.setUserSelectedGroup(PlanningGroupsDomainMapper.mapFromUi(value))
    }

    fun setPlanningGroupsQuery(query: String) {
        _onPlanningGroupsQuery.setValue(query)
    }

    fun addEdusignRegisterUid(uid: String) {
        useCase.addEdusignRegisterUid(uid)
    }

    fun getPlanningGroupsData() {
        planningGroupsRemoteDisposable?.dispose()
        planningGroupsRemoteDisposable =
                useCase.getPlanningGroupsRemote()
                        .map(PlanningGroupsDataMapper)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // A group is marked checked when its id is in the stored user
                            // selection; the userSelectedPlanningGroup getter reloads that
                            // selection from the use case for each group.
                            _onPlanningGroups.value = it.copy(items = it.items.map { group ->
                                group.copy(checked = userSelectedPlanningGroup.items.map { item -> item.id }.contains(group.id))
                            }.sortedWith(PlanningGroupsSortedByComparator()))
                        }, onError(_onPlanningGroupsFail))
    }

    /**
     * Stops any running loads so their callbacks cannot write to LiveData after the view model is
     * cleared.
     */
    override fun onCleared() {
        cacheDisposable?.dispose()
        remoteDisposable?.dispose()
        planningGroupsRemoteDisposable?.dispose()

        super.onCleared()
    }

    companion object {

        /**
         * dtstart and dtend must match this pattern, including a numeric offset such as +0100; any
         * other text fails to parse, and the dashboard filter drops the event.
         */
        internal val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss Z")

        internal fun filterByQuery(item: PlanningGroupsUi): PlanningGroupsUi {
            // Case-insensitive substring match, so an empty query keeps every item; sorting by
            // checked.not() puts checked items first because false sorts before true, and the
            // stable sort keeps the existing order within each part.
            return item.copy(items = item.items.filter { it.name.lowercase().contains(item.query.lowercase()) }
                    .sortedBy { it.checked.not() })
        }
    }
}
