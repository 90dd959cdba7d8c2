/*
 * Builds a dashboard of three embedded screens (planning list, attendance, messaging) keyed by tab
 * icon, and keeps the attendance and messaging tab badges in step with activity-scoped view
 * models. Tab positions come from the insertion order of the map returned by getFragmentData, and
 * both the badge observers and onDashboardPageSelected find their fragment by type within that
 * order. The first selection of each tab sends a one-time click statistic. migrationV2 repeats a
 * whoami call while a stored migration flag is set and clears the flag once a call succeeds.
 */
package com.melvonor.melvonor.presentation.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.melvonor.melvonor.configprovider.implementations.AttendanceConfigProvider
import com.melvonor.melvonor.configprovider.implementations.DashboardConfigProvider
import com.melvonor.melvonor.configprovider.implementations.MessagingConfigProvider
import com.melvonor.melvonor.configprovider.implementations.PlanningConfigProvider
import com.melvonor.attendance.presentation.AttendanceFragment
import com.melvonor.attendance.presentation.viewmodels.AttendanceViewModel
import com.melvonor.attendance.presentation.viewmodels.factories.AttendanceViewModelFactory
import com.melvonor.attendance.utils.navargs.AttendanceFragmentParameters
import com.melvonor.attendance.utils.statistic.AttendanceDashboardClickStatSender
import com.melvonor.core.R
import com.melvonor.core.navigation.ConfigProviderCache
import com.melvonor.core.utils.sharedpreference.SharedPreferencesUtilsProvider
import com.melvonor.dashboard.presentation.BaseDashboardFragment
import com.melvonor.login.data.repository.RefreshTokenRepositoryImpl
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.login.presentation.viewmodels.LoginOauth2ViewModel
import com.melvonor.login.presentation.viewmodels.factories.LoginOauth2ViewModelFactory
import com.melvonor.messaging.presentation.MessagingFragment
import com.melvonor.messaging.presentation.model.MessagingTabType
import com.melvonor.messaging.presentation.utils.navargs.MessagingFragmentParameters
import com.melvonor.messaging.presentation.utils.statistic.MessagingDashboardClickStatSender
import com.melvonor.messaging.presentation.viewmodel.MessagingViewModel
import com.melvonor.messaging.presentation.viewmodel.factory.MessagingViewModelFactory
import com.melvonor.planning.presentation.PlanningListFragment
import com.melvonor.planning.presentation.worker.EdusignAlarmReceiver
import com.melvonor.planning.utils.navargs.PlanningFragmentParameters
import com.melvonor.planning.utils.statistic.PlanningDashboardClickStatSender

class DashboardFragment : BaseDashboardFragment() {

    companion object {
        private const val TAG = "DashboardFragment"
    }

    private val intentAlarm by lazy { Intent(context, EdusignAlarmReceiver::class.java) }

    /**
     * Lazy because requireContext only works once the fragment is attached; the attendance view
     * model factory is the only reader shown.
     */
    private val refreshTokenRepository: RefreshTokenRepositoryImpl by lazy {
        RepositoryProvider(requireContext(), args.loginConfig).loginRefreshTokenRepository
    }

    /**
     * Scoped to the host activity, so other fragments in that activity share this instance; the
     * factory, and with it the attendanceFragmentArgs getter, runs only when the view model is
     * first created.
     */
    private val viewModelAttendance: AttendanceViewModel by activityViewModels(
        factoryProducer = {
            AttendanceViewModelFactory(
                requireContext(),
                attendanceFragmentArgs.remoteConfigObject,
                refreshTokenRepository
            )
        }
    )

    /**
     * The messaging view model factory is given a fixed base address rather than one from
     * configuration.
     */
    private val viewModelMessaging: MessagingViewModel by activityViewModels(
        factoryProducer = {
            MessagingViewModelFactory(
                requireContext(),
                "https://portal.example/api/tenant/"
            )
        }
    )

    private val viewModelLogin: LoginOauth2ViewModel by activityViewModels(
        factoryProducer = {
            LoginOauth2ViewModelFactory(
                requireContext(),
                args.loginConfig
            )
        }
    )

    /**
     * Recomputed on every access: a fresh copy of the configured parameters, limited to the unread
     * tab and switched to dashboard mode.
     */
    private val messagingFragmentArgs: MessagingFragmentParameters
        get() = MessagingConfigProvider(requireContext()).navParameters.copy(
            tabs = listOf(MessagingTabType.UNREAD),
            isDashboard = true
        )

    /**
     * Recomputed on every access, with the dashboard tab set and the dashboard flag forced on.
     */
    private val attendanceFragmentArgs: AttendanceFragmentParameters
        get() = AttendanceConfigProvider(requireContext()).navParameters.copy(
            arrayType = AttendanceConfigProvider.TABS_ATTENDANCE_DASHBOARD,
            isDashboardFragment = true
        )

    /**
     * Recomputed on every access, with a page size of 2 and the screen enabled.
     */
    private val planningListFragmentArgs: PlanningFragmentParameters
        get() = PlanningConfigProvider(requireContext()).navParameters.copy(
            isDashboard = false,
            pageSize = 2,
            isEnabled = true
        )

    /**
     * mutableMapOf keeps insertion order, so planning is position 0, attendance 1 and messaging 2;
     * reordering these entries changes which tab each badge and statistic lands on.
     */
    override fun getFragmentData(): MutableMap<Int, Fragment> {
        return mutableMapOf(
            R.drawable.ic_calendar_today to PlanningListFragment.newInstanceDashboard(planningListFragmentArgs),
            R.drawable.ic_rule to AttendanceFragment.newInstanceDashboard(attendanceFragmentArgs),
            R.drawable.ic_campaign to MessagingFragment.newInstanceDashboard(messagingFragmentArgs)
        )
    }

    /**
     * Runs on each tab change; position indexes the fragment map's values in insertion order.
     */
    override fun onDashboardPageSelected(position: Int) {
        // Mark attendance as viewed when its tab is selected.
        fragmentsData?.values?.indexOfFirst { it is AttendanceFragment }
            ?.takeIf { it > -1 }
            ?.let {
                if (it == position) viewModelAttendance.setViewed()
            }

        // tabEventSent marks tabs whose click statistic was already sent; each tab reports at
        // most once, and the viewed check above still runs on every selection.
        if (tabEventSent[position]) return

        // Position 2, for example, resolves to MessagingFragment and sends the messaging
        // statistic; a fragment of another type sends nothing but is still marked below.
        fragmentsData?.values?.toList()?.get(position)?.let {
            if (it is AttendanceFragment) {
                AttendanceDashboardClickStatSender().send()
            } else if (it is MessagingFragment) {
                MessagingDashboardClickStatSender().send()
            } else if (it is PlanningListFragment) {
                PlanningDashboardClickStatSender().send()
            }
        }

        // Set after sending, so later selections of this position return early above.
        tabEventSent[position] = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so it stops when the view is destroyed; with three items
        // the attendance tab at position 1 shows 3, and an empty list removes its badge.
        viewModelAttendance.badgeCountAttendance.observe(viewLifecycleOwner) {
            val count = it.size
            fragmentsData?.values?.indexOfFirst { it is AttendanceFragment }
                ?.takeIf { it > -1 }
                ?.let { position ->
                    if (count == 0) {
                        removeBadge(position)
                    } else {
                        displayBadge(position, count)
                    }
                }
        }

        // Same rule for the messaging tab: the badge equals the list size and is removed at zero.
        viewModelMessaging.badgeCountMessaging.observe(viewLifecycleOwner) {
            val count = it.size
            fragmentsData?.values?.indexOfFirst { it is MessagingFragment }
                ?.takeIf { it > -1 }
                ?.let { position ->
                    if (count == 0) {
                        removeBadge(position)
                    } else {
                        displayBadge(position, count)
                    }
                }
        }
    }

    override fun migrationV2() {
        val migration = SharedPreferencesUtilsProvider(requireContext())
            .migrationSharedPreferencesUtils

        // The flag stays true until a whoami call succeeds, so each run of this method repeats the
        // call until then.
        if (migration.newVersionCallWhoami) {
            viewModelLogin.onWhoAmIResult.observe(viewLifecycleOwner) { isSuccess ->
                // Once the whoami call succeeded, the migration does not need to run again.
                if (isSuccess) migration.newVersionCallWhoami = false
            }
            // The max-stale value comes from the dashboard configuration entry for the login
            // cache.
            viewModelLogin.whoami(
                requireContext(),
                args.loginConfig,
                args.loginConfig.urlAccess,
                "whoami",
                DashboardConfigProvider(requireContext())
                    .findMaxStaleFromId(ConfigProviderCache.LOGIN))
        }
    }
}
