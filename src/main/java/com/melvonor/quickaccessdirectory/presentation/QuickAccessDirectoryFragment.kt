/*
 * Shows a fragment whose Compose content is a horizontal pager with one page per entry in the
 * navigation parameters' tab list, plus a tab row above it when there are several tabs. The
 * fragment parses its parameters from the arguments bundle and builds the view model from them.
 * Inside onCreateView it creates one PagerState and hands it to both the tab row and the pager, so
 * tapping a tab and swiping a page move the same state. Each page chooses its content from its tab
 * type: contact pages collect the quick access UI state and can request a refresh, and search
 * pages collect the directory bookmark.
 */
package com.melvonor.quickaccessdirectory.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.melvonor.library.compose.AppTheme
import com.melvonor.library.compose.Dimens
import com.melvonor.library.compose.component.AppCard
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.quickaccessdirectory.presentation.compose.directory.DirectoryScreen
import com.melvonor.quickaccessdirectory.presentation.models.QuickAccessDirectoryFragmentType
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.navigator.QuickAccessDirectoryFragmentNavigator
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.parameters.QuickAccessContactFragmentParameters
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.parameters.QuickAccessDirectoryFragmentParameters
import com.melvonor.quickaccessdirectory.presentation.viewmodels.QuickAccessDirectoryViewModel
import com.melvonor.quickaccessdirectory.presentation.viewmodels.factories.QuickAccessDirectoryViewModelFactory

import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun QuickAccessDirectoryScreen(
    context: Context,
    parameters: QuickAccessDirectoryFragmentParameters,
    contactParameters: QuickAccessContactFragmentParameters,
    viewModel: QuickAccessDirectoryViewModel,
    navController: NavController,
    pagerState: PagerState,
) {
    // Indexing parameters.tabs by page works because the pager state's page count is
    // args.tabs.size. beyondBoundsPageCount = 1 also composes one page past the visible one, so
    // with two tabs the other page is already composed before it is swiped in.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
        beyondBoundsPageCount = 1,
    ) { page ->
        when (parameters.tabs[page]) {
            QuickAccessDirectoryFragmentType.CONTACT -> {
                // The flow is collected only while the lifecycle is at least STARTED. Reading
                // .value here recomposes this page whenever the UI state changes.
                val uiState = viewModel.quickAccessUiState.collectAsStateWithLifecycle().value
                // The refresh lambda is remembered with no keys, so the same lambda instance,
                // holding the first context and parameters it was given, is passed on every
                // recomposition.
                QuickAccessContactScreen(
                    uiState,
                    contactParameters,
                    remember { { viewModel.refreshQuickAccess(context, parameters) } },
                    navController,
                )
            }

            QuickAccessDirectoryFragmentType.SEARCH -> {
                // The bookmark is collected only for search pages, so a pager made only of contact
                // tabs never collects it.
                val directoryBookmark = viewModel.directoryBookmark.collectAsStateWithLifecycle()
                DirectoryScreen(parameters, directoryBookmark.value, navController)
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun QuickAccessDirectoryTabs(
    pagerState: PagerState,
    parameters: QuickAccessDirectoryFragmentParameters,
) {
    // The card is padded on start, top and end but not the bottom. Each tab is selected when its
    // index equals pagerState.currentPage, and a click animates the shared pager to that index in
    // a coroutine scope tied to this composition.
    AppCard(
        modifier = Modifier.padding(
            start = Dimens.bigSpacing,
            top = Dimens.bigSpacing,
            end = Dimens.bigSpacing,
        ),
        content = {
            TabRow(
                selectedTabIndex = remember { pagerState.currentPage },
                indicator = remember {
                    // The indicator lambda is remembered once, but it reads pagerState.currentPage
                    // each time it runs, so the indicator sits under the tab of the page currently
                    // shown.
                    @Composable { tabPositions: List<TabPosition> ->
                        TabRowDefaults.Indicator(
                            Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                        )
                    }
                },
                divider = {},
                tabs = {
                    val coroutineScope = rememberCoroutineScope()
                    parameters.tabs.forEachIndexed { index, type ->
                        Tab(
                            selected = pagerState.currentPage == index,
                            onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                            text = { Text(type.name) },
                        )
                    }
                },
            )
        },
    )
}

/**
 * The quick access and directory screen: one page per tab of the parameters, the tab row when
 * there are two.
 */
class QuickAccessDirectoryFragment : Fragment() {

    /**
     * The parameters are parsed on first access only. requireArguments throws if the fragment has
     * no arguments bundle, so args must not be read before arguments are set.
     */
    internal val args: QuickAccessDirectoryFragmentParameters by lazy {
        QuickAccessDirectoryFragmentNavigator.getParams(requireArguments())
    }

    /**
     * The factory lambda runs only when no view model exists yet in this fragment's store. It
     * calls requireContext, so its first use must happen while the fragment is attached, as it
     * does during composition in onCreateView.
     */
    private val viewModel: QuickAccessDirectoryViewModel by viewModels {
        QuickAccessDirectoryViewModelFactory(
            requireContext(),
            args.remoteConfigObject,
            args.remoteConfigDirectoryObject,
            RepositoryProvider(requireContext(), args.loginConfig).loginRefreshTokenRepository
        )
    }

    @OptIn(ExperimentalFoundationApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view's lifecycle is destroyed, so it follows
            // the fragment's view and not the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val context = LocalContext.current
                AppTheme(context, LocalLayoutDirection.current) {
                    // The page count is read through a lambda from args.tabs, so it matches the
                    // list the pages index into.
                    val pagerState = rememberPagerState(pageCount = { args.tabs.size })
                    Column(modifier = Modifier.fillMaxSize()) {
                        // With a single tab only the pager is shown, and with an empty tab list
                        // the pager has no pages.
                        if (args.tabs.size > 1) {
                            QuickAccessDirectoryTabs(pagerState, args)
                        }
                        // findNavController throws if this fragment is not hosted in a navigation
                        // host.
                        QuickAccessDirectoryScreen(
                            context,
                            args,
                            args.toQuickAccessContactFragmentParameters(),
                            viewModel,
                            findNavController(),
                            pagerState
                        )
                    }
                }
            }
        }
}
