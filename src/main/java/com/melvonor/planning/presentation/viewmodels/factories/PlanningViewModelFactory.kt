package com.melvonor.planning.presentation.viewmodels.factories

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.login.data.repository.RefreshTokenRepositoryImpl
import com.melvonor.login.data.repository.RepositoryProvider as LoginRepositoryProvider
import com.melvonor.planning.data.repositories.RepositoryProvider
import com.melvonor.planning.domain.usecases.implementation.PlanningUseCaseImpl
import com.melvonor.planning.presentation.viewmodels.PlanningViewModel
import com.melvonor.planning.presentation.worker.PlanningWorkerUtils
import com.melvonor.planning.utils.navargs.PlanningFeatureParameters

/**
 * Builds the planning view model: the dashboard keeps the events of the next [maxDaysNotification]
 * days, and changes found on a reload are notified under [countlyId]. [maxSelection] and [args] are
 * the screen's own (group dialog, pictures) and not needed here.
 */
@Suppress("UNUSED_PARAMETER")
class PlanningViewModelFactory(
    private val context: Context,
    private val remoteConfigObject: RemoteConfigObject,
    private val remoteGroupsConfigObject: RemoteConfigObject,
    private val refreshTokenRepository: RefreshTokenRepositoryImpl,
    maxSelection: Int,
    private val allowPastEvent: Boolean,
    private val maxDaysNotification: Int,
    private val countlyId: String,
    args: PlanningFeatureParameters
) : ViewModelProvider.Factory {

    /**
     * The cast holds only when modelClass is PlanningViewModel, the one class this factory builds
     * whatever is asked. Every dependency gets the application context, so the view model, which
     * outlives the fragment, never keeps a fragment or activity context. allowPastEvent and
     * maxDaysNotification go straight through; maxSelection and args stay unused here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PlanningViewModel(
        PlanningUseCaseImpl(
            RepositoryProvider(
                context.applicationContext, remoteConfigObject, refreshTokenRepository, remoteGroupsConfigObject
            ).planningRepository
        ),
        maxDaysNotification,
        allowPastEvent,
        PlanningWorkerUtils(context.applicationContext, countlyId)
    ) as T
}

/**
 * The activity's planning view model of [args]' planning, one per header set (the same for the
 * list, its dashboard copy and the event detail).
 */
internal fun Fragment.planningViewModel(args: PlanningFeatureParameters): PlanningViewModel = ViewModelProvider(
    requireActivity(),
    PlanningViewModelFactory(
        requireContext(),
        args.remoteConfigObject,
        args.remoteGroupsConfigObject,
        LoginRepositoryProvider(requireContext(), args.loginConfig).loginRefreshTokenRepository,
        args.maxGroupsSelection,
        args.allowPastEvent,
        args.maxDaysNotification,
        args.countlyId,
        args
    )
)[args.remoteConfigObject.headers.toString(), PlanningViewModel::class.java]
