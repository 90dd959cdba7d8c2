/*
 * Holds three small pieces of the contacts tab: a clickable card with a round picture, a title and
 * an optional subtitle; the text shown when there are no quick access entries; and the cut-down
 * list of entries the group displays. The card hands its picture to IconRoundedBackground, with
 * the person drawable as the fallback for a missing, loading or failed image.
 */
package com.melvonor.quickaccessdirectory.presentation.compose.contact

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.melvonor.core.R
import com.melvonor.library.compose.Dimens
import com.melvonor.library.compose.component.AppCard
import com.melvonor.library.compose.component.extended.AppTextBodyMedium
import com.melvonor.library.compose.component.extended.AppTextTitleMedium
import com.melvonor.quickaccessdirectory.presentation.compose.IconRoundedBackground
import com.melvonor.quickaccessdirectory.presentation.models.QuickAccessUi
import com.melvonor.quickaccessdirectory.presentation.models.uistates.QuickAccessUiState

/**
 * A campus contact card: its picture (or the person icon), name and first address.
 */
@Composable
internal fun ContactItem(title: String, subtitle: String?, onClick: () -> Unit, img: String?) {
    // The card handles the tap itself, so the whole card area opens the details, not only the
    // text.
    AppCard(modifier = Modifier.fillMaxWidth(), onClick = onClick) {
        Row(modifier = Modifier.padding(Dimens.bigSpacing), verticalAlignment = Alignment.CenterVertically) {
            IconRoundedBackground(imagePicture = img, imageResId = R.drawable.ic_person)
            Column(modifier = Modifier.padding(start = Dimens.bigSpacing)) {
                AppTextTitleMedium(text = title)
                // A null subtitle leaves the second line out entirely, while an empty string still
                // draws an empty text line.
                subtitle?.let { AppTextBodyMedium(text = it) }
            }
        }
    }
}

/**
 * Shows the feature's no-data string with the same big spacing the cards use.
 */
@Composable
internal fun QuickAccessEmptyState() {
    AppTextBodyMedium(
        text = stringResource(com.melvonor.quickaccessdirectory.R.string.quickaccess_content_no_data),
        modifier = Modifier.padding(Dimens.bigSpacing)
    )
}

/** The quick access entries the group shows: the first three, "see more" opens the others. */
internal fun itemsToDisplay(uiState: QuickAccessUiState): List<QuickAccessUi> = uiState.quickaccess.take(3)
