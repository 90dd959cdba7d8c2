/*
 * Builds the search tab as one vertically scrolling column: a search card, a header row, and then
 * either an empty card or a card listing up to three favourites. Every tap navigates through the
 * NavController with a URI that a navigator object builds from parameters derived from this
 * screen's parameters, so each destination receives the settings this screen was opened with. The
 * favourites arrive as an argument, and the screen keeps no state of its own apart from the scroll
 * position.
 */
package com.melvonor.quickaccessdirectory.presentation.compose.directory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.melvonor.library.compose.Dimens
import com.melvonor.library.compose.EmptyCard
import com.melvonor.library.compose.component.AppCard
import com.melvonor.library.compose.component.AppTextButton
import com.melvonor.library.compose.component.extended.AppTextBodyMedium
import com.melvonor.library.compose.component.extended.AppTextTitleMedium
import com.melvonor.quickaccessdirectory.R
import com.melvonor.quickaccessdirectory.presentation.compose.QuickAccessDirectoryContactItem
import com.melvonor.quickaccessdirectory.presentation.models.DirectoryUi
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.navigator.DirectoryDetailsFragmentNavigator
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.navigator.DirectorySearchFragmentNavigator
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.parameters.QuickAccessDirectoryFragmentParameters

/**
 * The search tab: a card opening the directory search, then the favourite entries (three shown,
 * "see all" opens them in the search screen).
 */
@Composable
internal fun DirectoryScreen(
    parameters: QuickAccessDirectoryFragmentParameters,
    bookmarks: List<DirectoryUi>,
    navController: NavController
) {
    // verticalScroll comes before padding, so the padding sits inside the scrolling content and
    // scrolls with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(Dimens.bigSpacing),
        verticalArrangement = Arrangement.spacedBy(Dimens.normalSpacing)
    ) {
        // Calls toDirectorySearchFragmentParameters with its defaults, while the see-all button
        // below passes the bookmarks as preloadedContacts.
        AppCard(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                navController.navigate(DirectorySearchFragmentNavigator.generateUri(parameters.toDirectorySearchFragmentParameters()))
            }
        ) {
            Row(modifier = Modifier.padding(Dimens.bigSpacing), verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(com.melvonor.core.R.drawable.ic_search), null, tint = MaterialTheme.colorScheme.primary)
                Column(modifier = Modifier.padding(start = Dimens.bigSpacing)) {
                    AppTextTitleMedium(text = stringResource(R.string.directory_search))
                    AppTextBodyMedium(text = stringResource(R.string.directory_search_hint))
                }
            }
        }
        // The title takes the leftover width, so the optional button sits at the right end.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            AppTextTitleMedium(text = stringResource(R.string.directory_label_main), modifier = Modifier.weight(1f))
            // The button appears only when some favourites are hidden. With 3 favourites all are
            // listed and no button shows. With 5, only the first 3 are listed, and the button
            // hands all 5 to the search screen.
            if (bookmarks.size > 3) {
                AppTextButton(onClick = {
                    navController.navigate(
                        DirectorySearchFragmentNavigator.generateUri(parameters.toDirectorySearchFragmentParameters(preloadedContacts = bookmarks))
                    )
                }) {
                    Text(text = stringResource(R.string.directory_bookmarks_see_more))
                }
            }
        }
        // An empty list shows the no-bookmark card instead of an empty card frame.
        if (bookmarks.isEmpty()) {
            EmptyCard(stringResource(R.string.directory_no_bookmark))
        } else {
            AppCard(modifier = Modifier.fillMaxWidth()) {
                // take(3) keeps the list order, so the first three favourites as delivered are
                // shown. A null name becomes an empty title, but the row still opens that entry's
                // details.
                bookmarks.take(3).forEach { directory ->
                    QuickAccessDirectoryContactItem(title = directory.name.orEmpty(), onClick = {
                        navController.navigate(
                            DirectoryDetailsFragmentNavigator.generateUri(parameters.toDirectoryDetailsFragmentParameters(directory))
                        )
                    })
                }
            }
        }
    }
}
