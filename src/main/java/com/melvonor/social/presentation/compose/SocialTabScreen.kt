/*
 * Draws one social tab from its SocialUiState, checking three cases in a fixed order: loading,
 * empty, list. Facebook and YouTube items share one LazyColumn, and each item is drawn by its
 * class. The socialType argument only picks the no-data message.
 */
package com.melvonor.social.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.melvonor.library.compose.Dimens
import com.melvonor.library.compose.EmptyCard
import com.melvonor.library.compose.component.AppCircularProgressIndicator
import com.melvonor.social.R
import com.melvonor.social.presentation.models.FacebookUiItem
import com.melvonor.social.presentation.models.SocialType
import com.melvonor.social.presentation.models.SocialUiState
import com.melvonor.social.presentation.models.YoutubeUiItem

/** One tab: a progress indicator while loading, then its cards, or its network's no-data card. */
@Composable
internal fun SocialTabScreen(uiState: SocialUiState, socialType: SocialType) {
    // Order matters here. Loading wins even if items exist. Once loading is false, an empty list
    // shows the card. For example, if both cache and remote fail, loading becomes false while
    // items keep their default emptyList.
    when {
        uiState.loading -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            AppCircularProgressIndicator()
        }

        // Any type other than FACEBOOK, that is YOUTUBE, gets the YouTube message.
        uiState.items.isEmpty() -> Box(modifier = Modifier.padding(Dimens.bigSpacing)) {
            EmptyCard(
                stringResource(
                    if (socialType == SocialType.FACEBOOK) R.string.facebook_no_data else R.string.youtube_no_data
                )
            )
        }

        else -> LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = Dimens.bigSpacing, vertical = Dimens.normalSpacing),
            verticalArrangement = Arrangement.spacedBy(Dimens.normalSpacing),
        ) {
            // No key is given, so items are identified by their position.
            items(uiState.items) {
                // SocialUiItem is sealed, so these two branches cover every item.
                when (it) {
                    is FacebookUiItem -> FacebookItem(it)
                    is YoutubeUiItem -> YoutubeItem(it)
                }
            }
        }
    }
}
