/*
 * Draws a quick-access section from a QuickAccessUiState, and sends clicks back out through the
 * two callbacks. A header row shows a title and, when the list holds more than three entries, a
 * "see more" button that calls onSeeMoreClick. Below it exactly one body is drawn. A centered
 * spinner shows while loading; otherwise an empty-state card shows for an empty list, and any
 * other list is drawn as a card of entries that each call openDetails. The loading flag is checked
 * before the list, so it wins even when entries exist.
 */
package com.melvonor.quickaccessdirectory.presentation.compose.contact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melvonor.library.compose.Dimens
import com.melvonor.library.compose.component.AppTextButton
import com.melvonor.library.compose.component.AppCard
import com.melvonor.library.compose.component.AppCircularProgressIndicator
import com.melvonor.library.compose.component.extended.AppTextTitleMedium
import com.melvonor.library.compose.component.extended.AppTextTitleSmall
import com.melvonor.quickaccessdirectory.R
import com.melvonor.quickaccessdirectory.presentation.compose.QuickAccessDirectoryContactItem
import com.melvonor.quickaccessdirectory.presentation.models.QuickAccessUi
import com.melvonor.quickaccessdirectory.presentation.models.uistates.QuickAccessUiState

@Composable
fun QuickAccessGroup(
    uiState: QuickAccessUiState,
    onSeeMoreClick: () -> Unit,
    openDetails: (QuickAccessUi) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Dimens.bigSpacing, top = Dimens.bigSpacing, end = Dimens.bigSpacing)
    ) {

        // Recomputed only when the quickaccess value changes by equality, not on every
        // recomposition. For example, 4 entries give true and 3 give false.
        val hasMore = remember(uiState.quickaccess) {
            uiState.quickaccess.count() > 3
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight of 1 takes all width the button leaves, so the button sits at the row's
            // end and the title shrinks instead of pushing it off.
            AppTextTitleMedium(
                text = stringResource(id = R.string.quickaccess_header),
                modifier = Modifier.weight(1f)
            )
            // The button appears only for lists longer than three. That is also the case where the
            // extra spacer below is skipped.
            if (hasMore) {
                AppTextButton(
                    onClick = onSeeMoreClick,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = MaterialTheme.colorScheme.primary
                    )
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        AppTextTitleSmall(
                            text = stringResource(
                                id = R.string.quickaccess_see_more
                            ),
                            color = MaterialTheme.colorScheme.primary
                        )
                        Spacer(Modifier.width(Dimens.defaultSpacing))
                        // With a null content description the chevron is decorative, and screen
                        // readers rely on the text beside it.
                        Icon(
                            painterResource(com.melvonor.library.compose.R.drawable.ic_chevron_right),
                            null,
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                }
            }
        }

        // The vertical gap before the body is added only when there is no button. So the
        // header-to-body spacing differs between the two header layouts.
        if(!hasMore) {
            Spacer(Modifier.height(Dimens.semiBigSpacing))
        }

        // While loading, any existing entries are not drawn, even if the list is non-empty.
        if (uiState.loadingQuickaccess) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.bigSpacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AppCircularProgressIndicator()
            }
        } else if (uiState.quickaccess.isEmpty()) {
            // Only this empty-state card gets vertical padding; the card listing entries below has
            // none.
            AppCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = Dimens.bigSpacing)
            ) {
                QuickAccessEmptyState()
            }
        } else {
            AppCard {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The list comes from itemsToDisplay(uiState), and only the items it returns
                    // are drawn in this card; keyed on uiState, so a new list is drawn.
                    val itemsToDisplay by remember(uiState) { derivedStateOf { itemsToDisplay(uiState) } }
                    // Each item's click lambda captures its own ui, so openDetails receives the
                    // entry that was tapped.
                    itemsToDisplay.forEach { ui ->
                        QuickAccessDirectoryContactItem(
                            title = ui.title,
                            onClick = { openDetails(ui) }
                        )
                    }
                }
            }
        }

    }
}
