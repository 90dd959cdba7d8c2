/*
 * Runs a directory search screen. The fragment builds the view model from its navigation
 * arguments, seeds it once with preloaded entries or a default search, and hosts a Compose screen.
 * The screen reads the view model's state and error flows and shows a spinner, an explanatory
 * empty card or a card of results. Submitting the bar clears focus and hides the keyboard, then
 * either shows the preloaded entries again or asks the view model to search. Tapping a result
 * navigates to its details through a generated uri.
 */
package com.melvonor.quickaccessdirectory.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.melvonor.library.compose.AppTheme
import com.melvonor.library.compose.Dimens
import com.melvonor.library.compose.EmptyCard
import com.melvonor.library.compose.component.AppCard
import com.melvonor.library.compose.component.AppCircularProgressIndicator
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.quickaccessdirectory.R
import com.melvonor.quickaccessdirectory.presentation.compose.QuickAccessDirectoryContactItem
import com.melvonor.quickaccessdirectory.presentation.models.DirectoryErrorUi
import com.melvonor.quickaccessdirectory.presentation.models.uistates.DirectoryUiState
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.navigator.DirectoryDetailsFragmentNavigator
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.navigator.DirectorySearchFragmentNavigator
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.parameters.DirectorySearchFragmentParameters
import com.melvonor.quickaccessdirectory.presentation.viewmodels.DirectoryViewModel
import com.melvonor.quickaccessdirectory.presentation.viewmodels.factories.DirectoryViewModelFactory

/**
 * Lays out the search bar above the result area. Results, loading and errors come from the view
 * model's flows, so the only state this composable holds itself is the typed query.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DirectorySearchScreen(
    parameters: DirectorySearchFragmentParameters,
    model: DirectoryViewModel, navController: NavController,
    usePreloadData: Boolean,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?
) {
    // Only the bottom inner padding is applied, because the bar row below sets its own top and
    // side spacing.
    Scaffold(
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = innerPadding.calculateBottomPadding()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The bar sits in a padded row rather than a top bar, so it scrolls with nothing
                // and is always shown first.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = Dimens.bigSpacing,
                            top = Dimens.normalSpacing,
                            end = Dimens.bigSpacing
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The query starts from defaultSearch, or from an empty string without one. It
                    // is held with remember, not rememberSaveable, so after recreation the field
                    // starts again from defaultSearch while the view model still holds the last
                    // results.
                    var searchQuery by remember {
                        mutableStateOf(
                            parameters.defaultSearch ?: "",
                        )
                    }
                    // Typing only updates the local query and never searches; a search runs on
                    // submit alone. Because active is always false, the bar never expands, and
                    // searchBarContent is never shown as an overlay.
                    SearchBar(
                        query = searchQuery,
                        onQueryChange = {
                            searchQuery = it
                        },
                        onSearch = onSearchSubmit(
                            usePreloadData,
                            model,
                            parameters,
                            focusManager,
                            keyboardController
                        ),
                        active = false,
                        onActiveChange = searchBarOnActiveChange,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 0.dp),
                        placeholder = searchPlaceholder,
                        leadingIcon = searchLeadingIcon,
                        shape = MaterialTheme.shapes.medium,
                        colors = SearchBarDefaults.colors(
                            MaterialTheme.colorScheme.surface,
                            inputFieldColors = SearchBarDefaults.inputFieldColors(),
                        ),
                        tonalElevation = 0.dp,
                        windowInsets = WindowInsets(0.dp),
                        content = searchBarContent
                    )
                }
                // Both flows are collected with the lifecycle, so collection pauses while the
                // fragment view is stopped. The error flow's initial value carries code -1, so
                // before the first emission the empty card shows the search description.
                val uiState by model.uiState.collectAsStateWithLifecycle()
                // Code -1 stands for "no search made yet"
                val errorMessage by model.onSearchResultError.collectAsStateWithLifecycle(
                    initialValue = DirectoryErrorUi(
                        -1
                    )
                )
                // The content column is padded on every side by bigSpacing, and it holds exactly
                // one of three states.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = Dimens.bigSpacing),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The order of the cases matters. Loading is checked first, so the spinner
                    // replaces results from an earlier search. An empty result comes next, and any
                    // non-empty result falls through to the results card.
                    when {
                        uiState.loading -> {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                AppCircularProgressIndicator()
                            }
                        }
                        uiState.searchResult.isEmpty() ->
                            EmptyCard(
                                when {
                                    // A null error with no results shows the not-found text. For
                                    // example, code 400 with minimalLength 3 shows the too-short
                                    // text formatted with 3, while 400 without a length, or any
                                    // other code, shows the generic failure.
                                    errorMessage == null ->
                                        stringResource(R.string.directory_search_not_found)
                                    errorMessage?.code == -1 ->
                                        stringResource(R.string.directory_search_description)
                                    errorMessage?.code == 400 ->
                                        errorMessage?.minimalLength?.let {
                                            stringResource(R.string.directory_error_search_too_short, it)
                                        } ?: stringResource(R.string.directory_search_fail)
                                    else ->
                                        stringResource(R.string.directory_search_fail)
                                },
                            )

                        else ->
                            AppCard(content = appCardContent(uiState, navController, parameters))
                    }

                }
            }
        }
    )
}

/**
 * The directory search: starts on the preloaded entries when given (the favourites' "see all"),
 * else on the default search when given, else on the search description.
 */
class DirectorySearchFragment : Fragment() {

    /**
     * Read lazily from the fragment arguments, so it needs them to be set before first use;
     * requireArguments throws if there are none.
     */
    internal val args: DirectorySearchFragmentParameters by lazy {
        DirectorySearchFragmentNavigator.getParams(requireArguments())
    }

    /**
     * The factory lambda runs only when no view model exists yet for this fragment. It needs a
     * context, so the view model may only be touched once the fragment is attached.
     */
    private val viewModel: DirectoryViewModel by viewModels {
        DirectoryViewModelFactory(
            requireContext(),
            args.remoteConfigObject,
            RepositoryProvider(requireContext(), args.loginConfig).loginRefreshTokenRepository
        )
    }

    /**
     * True exactly when the arguments carry at least one preloaded contact. When both are given,
     * this makes the preloaded list win over defaultSearch.
     */
    private val usePreloadData: Boolean by lazy { args.preloadedContacts.isNotEmpty() }

    /**
     * Seeds the view model only on a fresh start, so rotation does not run the search again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated fragment finds its view model with the results already in it.
        if (savedInstanceState == null) {
            // Preloaded contacts are shown without any network search. Otherwise a non-null
            // defaultSearch starts a search, and with neither the screen opens on the description
            // card.
            if (usePreloadData) viewModel.setResult(args.preloadedContacts) else args.defaultSearch?.let(viewModel::search)
        }
    }

    /**
     * The view is a ComposeView created in code, so there is no layout to inflate and the inflater
     * and container go unused.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed, even if the fragment itself stays in the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // AppTheme gets the current context and layout direction from inside the
                // composition, so it follows the view's own configuration.
                AppTheme(LocalContext.current, LocalLayoutDirection.current) {
                    // The focus manager and keyboard controller are read as composition locals
                    // here and passed down, so the submit lambda can act on them outside any
                    // composable scope.
                    DirectorySearchScreen(
                        args,
                        viewModel,
                        findNavController(),
                        usePreloadData,
                        LocalFocusManager.current,
                        LocalSoftwareKeyboardController.current
                    )
                }
            }
        }
}

/**
 * Closes the keyboard and searches; an empty query shows the preloaded entries again when the
 * screen has some.
 */
internal fun onSearchSubmit(
    usePreloadData: Boolean,
    model: DirectoryViewModel,
    parameters: DirectorySearchFragmentParameters,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?
): (String) -> Unit = { query ->
    focusManager.clearFocus()
    keyboardController?.hide()
    if (query.isBlank() && usePreloadData) model.setResult(parameters.preloadedContacts) else model.search(query)
}

/** The bar stays inline (never active), so a change of its active state is ignored. */
internal val searchBarOnActiveChange: (Boolean) -> Unit = {}

/**
 * The placeholder text shows only while the query is empty.
 */
internal val searchPlaceholder: (@Composable () -> Unit)? = { Text(text = stringResource(R.string.directory_search_hint)) }

/**
 * The leading slot holds the filter button from DirectorySearchBarParts rather than a plain search
 * icon.
 */
internal val searchLeadingIcon: (@Composable () -> Unit)? = DirectorySearchBarParts.filterButton

/**
 * Passed only because SearchBar requires content; with the bar never active, this spacer is not
 * displayed.
 */
internal val searchBarContent: @Composable ColumnScope.() -> Unit = DirectorySearchBarParts.startSpacer

/** The results card: one line per entry, opening its details. */
internal fun appCardContent(
    uiState: DirectoryUiState,
    navController: NavController,
    parameters: DirectorySearchFragmentParameters
): @Composable ColumnScope.() -> Unit = {
    uiState.searchResult.forEach { directory ->
        QuickAccessDirectoryContactItem(title = directory.name.orEmpty(), onClick = {
            navController.navigate(DirectoryDetailsFragmentNavigator.generateUri(parameters.toDirectoryDetailsFragmentParameters(directory)))
        })
    }
}
