/*
 * Hosts the social screen inside a ComposeView. Parameters read from the fragment arguments give
 * one tab per SocialArgsType, and a SocialViewModel holds one state per tab. On first composition
 * it starts loading every tab at once. The selected index is used both on args.socialArgsType and
 * on viewModel.uiStates. The two stay aligned only because the factory maps the same list in the
 * same order. Errors that reach a tab's state are logged, not shown.
 */
package com.melvonor.social.presentation

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.style.TextOverflow
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvonor.library.compose.AppTheme
import com.melvonor.library.compose.Dimens
import com.melvonor.library.compose.component.AppCard
import com.melvonor.library.compose.component.AppText
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.social.presentation.compose.SocialTabScreen
import com.melvonor.social.presentation.viewmodels.SocialViewModel
import com.melvonor.social.presentation.viewmodels.factories.SocialViewModelFactory
import com.melvonor.social.utils.navargs.SocialFragmentNavigator
import com.melvonor.social.utils.navargs.SocialFragmentParameters

/** The school's social networks: one tab per [SocialFragmentParameters.socialArgsType], listing its posts. */
class SocialFragment : Fragment() {

    companion object {
        private const val TAG = "SocialFragment"
    }

    /**
     * Lazy, so requireArguments runs on first use, after the fragment has its arguments; it throws
     * if there are none.
     */
    internal val args: SocialFragmentParameters by lazy { SocialFragmentNavigator.getParams(requireArguments()) }

    private val viewModel: SocialViewModel by viewModels {
        // Built only when the view model is first created. Every tab's repository gets the same
        // token refresher, taken from the login module's provider on args.config.
        SocialViewModelFactory(requireContext(), args.socialArgsType, RepositoryProvider(requireContext(), args.config).loginRefreshTokenRepository)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, not merely
        // when the ComposeView detaches.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme(LocalContext.current, LocalLayoutDirection.current) {
                // Keyed on Unit, this runs once per composition rather than on every
                // recomposition. A recreated view composes again and calls getData again.
                LaunchedEffect(Unit) {
                    viewModel.getData()
                }
                Column(modifier = Modifier.fillMaxSize()) {
                    val tabs = args.socialArgsType
                    // rememberSaveable keeps the chosen tab across configuration changes. Starting
                    // at 0 means the reads below need at least one tab.
                    var selected by rememberSaveable { mutableIntStateOf(0) }
                    AppCard(modifier = Modifier.padding(start = Dimens.bigSpacing, top = Dimens.bigSpacing, end = Dimens.bigSpacing)) {
                        // The empty divider lambda removes the row's default divider line.
                        TabRow(selectedTabIndex = selected, divider = {}) {
                            tabs.forEachIndexed { index, tab ->
                                Tab(
                                    text = { AppText(text = tab.description, overflow = TextOverflow.Ellipsis, maxLines = 1) },
                                    selected = selected == index,
                                    onClick = { selected = index }
                                )
                            }
                        }
                    }
                    // Re-collects whenever selected changes, so switching tabs swaps the StateFlow
                    // that drives the content. Collection pauses while the lifecycle is below
                    // STARTED.
                    val uiState by viewModel.uiStates[selected].collectAsStateWithLifecycle()
                    // Failures are only logged; the tab keeps what it showed.
                    LaunchedEffect(uiState.error) { uiState.error?.let { Log.w(TAG, it.second) } }
                    // The socialType only picks the empty-state text; each item carries its own
                    // type.
                    SocialTabScreen(uiState, tabs[selected].socialType)
                }
            }
        }
    }
}
