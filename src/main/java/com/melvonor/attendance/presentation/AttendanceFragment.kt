/*
 * Shows attendance records in a Compose UI, with one pager page for each AttendanceType in the
 * parameters passed in the fragment's arguments. newInstanceDashboard writes those parameters into
 * the argument bundle, and args reads them back through AttendanceFragmentNavigator. The
 * activity-scoped view model is built from the same parameters. The first composition asks the
 * view model to load data, then draws an optional tab row above a HorizontalPager whose pages all
 * read the shared uiState. Page changes send click statistics once per page and mark unjustified
 * data as viewed outside the dashboard.
 */
package com.melvonor.attendance.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvonor.attendance.R
import com.melvonor.attendance.presentation.compose.AttendanceTypeScreen
import com.melvonor.attendance.presentation.models.AttendanceType
import com.melvonor.attendance.presentation.viewmodels.AttendanceViewModel
import com.melvonor.attendance.presentation.viewmodels.factories.AttendanceViewModelFactory
import com.melvonor.attendance.utils.navargs.AttendanceFragmentNavigator
import com.melvonor.attendance.utils.navargs.AttendanceFragmentParameters
import com.melvonor.attendance.utils.statistic.AttendanceJustifiedClickStatSender
import com.melvonor.attendance.utils.statistic.AttendanceUnjustifiedClickStatSender
import com.melvonor.library.compose.AppTheme
import com.melvonor.library.compose.Dimens
import com.melvonor.library.compose.component.AppCard
import com.melvonor.library.compose.component.AppText
import com.melvonor.login.data.repository.RepositoryProvider
import kotlinx.coroutines.launch

class AttendanceFragment : Fragment() {

	companion object {
		private const val TAG = "AttendanceFragment"

		/**
		 * Puts the parameters under the navigator's argName so args can read them back; a fragment
		 * created without this bundle fails in requireArguments the first time args is read.
		 */
		fun newInstanceDashboard(args: AttendanceFragmentParameters): AttendanceFragment {
			return AttendanceFragment().apply {
				arguments = Bundle().apply {
					AttendanceFragmentNavigator.navType.put(this, AttendanceFragmentNavigator.argName, args)
				}
			}
		}
	}

	/**
	 * Evaluated on first use, either from the composition or from the view model factory, so
	 * arguments must already be set by then.
	 */
	internal val args: AttendanceFragmentParameters by lazy {
		AttendanceFragmentNavigator.getParams(requireArguments())
	}

	@SuppressLint("UnusedContentLambdaTargetStateParameter")
	@OptIn(ExperimentalFoundationApi::class)
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
		// Ties disposal of the composition to the view's lifecycle owner, so a view rebuilt from
		// the back stack starts a fresh composition.
		setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
		setContent {
			val context = LocalContext.current
			val layoutDirection = LocalLayoutDirection.current
			AppTheme(context, layoutDirection) {

				// Keyed on Unit, so it runs once each time this content enters composition;
				// recreating the view fetches the data again.
				LaunchedEffect(Unit) {
					viewModel.getData(requireContext(), args.remoteConfigObject)
				}

				val uiState = viewModel.uiState.collectAsStateWithLifecycle()

				Column(modifier = Modifier.fillMaxSize()) {
					val params by remember {
						mutableStateOf(args)
					}
					// Page count equals the number of types, for example [UNJUSTIFIED, JUSTIFIED]
					// gives two pages.
					val pagerState = rememberPagerState(pageCount = { params.arrayType.size })
					// With a single type the tab card is skipped and only the pager is shown.
					val displayTabs by remember {
						derivedStateOf {
							params.arrayType.size > 1
						}
					}
					// One flag per page index; the array is changed in place rather than replaced,
					// so setting a flag does not trigger recomposition.
					val statSent by remember {
						mutableStateOf(BooleanArray(params.arrayType.size))
					}

					if (displayTabs) {
						AppCard(
							modifier = Modifier.padding(
								start = Dimens.bigSpacing,
								top = Dimens.bigSpacing,
								end = Dimens.bigSpacing,
								bottom = 0.dp
							)
						) {
							TabRow(
								selectedTabIndex = remember { pagerState.currentPage },
								indicator = { tabPositions ->
									if (pagerState.currentPage>=tabPositions.size) return@TabRow
									TabRowDefaults.Indicator(
										Modifier.tabIndicatorOffset(
											tabPositions[pagerState.currentPage],
										)
									)
								},
								divider = {},
							) {
								// This scope belongs to the tab row's composition; each tab click
								// animates the pager to that tab's index.
								val coroutineScope = rememberCoroutineScope()
								// Add tabs for all of our pages
								params.arrayType.forEachIndexed { index, attendanceType ->
									Tab(
										text = {
											AppText(text = if (attendanceType == AttendanceType.UNJUSTIFIED) stringResource(R.string.attendance_unjustified) else stringResource(R.string.attendance_justified),
												overflow = TextOverflow.Ellipsis,
												maxLines = 1)
										},
										selected = pagerState.currentPage == index,
										onClick = {
											coroutineScope.launch {
												pagerState.animateScrollToPage(index)
											}
										})
								}
							}
						}
					}

					// Logs the second element of the error pair as a warning, and logs again
					// whenever the error value changes.
					LaunchedEffect(uiState.value.error) {
						snapshotFlow { uiState.value.error }
							.collect { error ->
								if (error != null) {
									Log.w(TAG, error.second)
								}
							}
					}

					// snapshotFlow emits the starting page first, so the initially shown page is
					// handled as well.
					LaunchedEffect(pagerState) {
						snapshotFlow { pagerState.currentPage }.collect { page ->
							if (!params.isDashboardFragment && !statSent[page]) {
								// Outside the dashboard, each page index sends its statistic once,
								// for example swiping 0→1→0 sends for page 0, then page 1, and
								// nothing on the return.
								when (params.arrayType[page]) {
									AttendanceType.UNJUSTIFIED -> {
										AttendanceUnjustifiedClickStatSender().send()
									}

									AttendanceType.JUSTIFIED -> {
										AttendanceJustifiedClickStatSender().send()
									}
								}
								statSent[page] = true
							}
							// Unlike the statistics, setViewed runs every time an unjustified page
							// becomes current outside the dashboard, with no per-page flag.
							if (params.arrayType[page] == AttendanceType.UNJUSTIFIED) {
								if (!args.isDashboardFragment) {
									viewModel.setViewed()
								}
							}
						}
					}

					// In dashboard mode this gap of bigSpacing plus normalSpacing sits above the
					// pager.
					if (params.isDashboardFragment) {
						Spacer(modifier = Modifier.height(Dimens.bigSpacing + Dimens.normalSpacing))
					}
					// beyondBoundsPageCount = 1 keeps one neighbouring page composed on each side;
					// every page gets the same uiState and renders only its own type.
					HorizontalPager(
						state = pagerState,
						modifier = Modifier.fillMaxSize(),
						contentPadding = PaddingValues(0.dp),
						beyondBoundsPageCount = 1
					) { page ->
						AttendanceTypeScreen(uiState, params.arrayType[page], params.isDashboardFragment)
					}

				}
			}
		}
	}

	/**
	 * Scoped to the activity, so fragments in the same activity share one instance; the factory
	 * and its arguments are used only when that instance is first created.
	 */
	private val viewModel: AttendanceViewModel by activityViewModels {
		AttendanceViewModelFactory(requireContext(), args.remoteConfigObject, RepositoryProvider(requireContext(), args.loginConfig).loginRefreshTokenRepository)
	}
}
