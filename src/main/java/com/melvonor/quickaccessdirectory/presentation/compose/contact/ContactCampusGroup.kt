/*
 * Shows a contacts section: a header row with a title and, only when there are more than two
 * contacts, a "see more" button that calls onSeeMoreClick. Below it, at most the first two
 * contacts are listed as ContactItem rows, and tapping one passes its model to openDetails. Both
 * the button decision and the visible slice are recalculated only when a different contacts list
 * is passed in.
 */
package com.melvonor.quickaccessdirectory.presentation.compose.contact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melvonor.library.compose.Dimens
import com.melvonor.library.compose.component.AppTextButton
import com.melvonor.library.compose.component.extended.AppTextTitleMedium
import com.melvonor.quickaccessdirectory.R
import com.melvonor.quickaccessdirectory.presentation.models.ContactModel

@Composable
internal fun ContactCampusGroup(
    contacts: List<ContactModel>,
    onSeeMoreClick: () -> Unit,
    openDetails: (ContactModel) -> Unit
) {
    // Padding is applied on the start, top and end only, so the section adds no space of its own
    // below the last item.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Dimens.bigSpacing,
                top = Dimens.bigSpacing,
                end = Dimens.bigSpacing,
                bottom = 0.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Three contacts give true and the button shows; two or fewer give false.
        val showSeeMore = remember(contacts) { contacts.size > 2 }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Weight 1f lets the title take all leftover width, which pushes the button to the end
            // of the row.
            AppTextTitleMedium(
                text = stringResource(id = R.string.directory_contact_header),
                modifier = Modifier.weight(1f)
            )

            if (showSeeMore) {
                AppTextButton(
                    onClick = onSeeMoreClick,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = MaterialTheme.colorScheme.primary
                    ),
                    content = {
                        Text(text = stringResource(id = R.string.directory_see_more))
                    }
                )
            }
        }

        // When there is no button, this spacer puts semiBigSpacing between the header and the list
        // instead.
        if (!showSeeMore) {
            Spacer(modifier = Modifier.height(Dimens.semiBigSpacing))
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Dimens.normalSpacing),
            horizontalAlignment = Alignment.Start
        ) {
            // take(2) returns fewer items for shorter lists, so an empty list renders no rows.
            val itemsToDisplay by remember(contacts) { derivedStateOf { contacts.take(2) } }
            // The subtitle is the value of the first location, or null when locations is empty.
            itemsToDisplay.forEach { model ->
                ContactItem(
                    title = "${model.campus}",
                    subtitle = model.locations.firstOrNull()?.value,
                    onClick = { openDetails(model) },
                    img = model.img
                )
            }
        }
    }
}
