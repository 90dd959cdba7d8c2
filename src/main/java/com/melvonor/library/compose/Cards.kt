/*
 * Card composables built on the shared card and text components and on the Dimens spacings.
 * EmptyCard centres one message across a full-width card. DateTimeRangeCard stacks a date over a
 * time range on the theme's primaryContainer colours.
 */
package com.melvonor.library.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.melvonor.library.compose.component.AppCard
import com.melvonor.library.compose.component.extended.AppTextBodyMedium
import com.melvonor.library.compose.component.extended.AppTextTitleSmall

/** A full-width card holding one centred message, shown where a list has nothing to show. */
@Composable
fun EmptyCard(text: String) {
    // Both the card and the text fill the width, so the centred alignment spans the whole card.
    AppCard(modifier = Modifier.fillMaxWidth()) {
        AppTextBodyMedium(
            text = text,
            modifier = Modifier.fillMaxWidth().padding(Dimens.bigSpacing),
            textAlign = TextAlign.Center,
        )
    }
}

/** A small tinted card showing a [date] above the time range [startTime] - [endTime]. */
@Composable
fun DateTimeRangeCard(date: String, startTime: String, endTime: String, modifier: Modifier = Modifier) {
    // The colours come from the current MaterialTheme, so this card matches the app only under
    // AppTheme or another MaterialTheme.
    val colors = MaterialTheme.colorScheme
    // normalSpacing is applied both outside the card, through modifier, and inside it, around the
    // column.
    ElevatedCard(
        modifier = modifier.padding(Dimens.normalSpacing),
        colors = CardDefaults.elevatedCardColors(containerColor = colors.primaryContainer, contentColor = colors.onPrimaryContainer),
    ) {
        Column(modifier = Modifier.padding(Dimens.normalSpacing), horizontalAlignment = Alignment.CenterHorizontally) {
            // Each text is given onPrimaryContainer explicitly, the same colour as the card's
            // contentColor.
            AppTextTitleSmall(text = date, color = colors.onPrimaryContainer)
            // The two times are joined with a spaced hyphen, so "09:00" and "10:30" give "09:00 -
            // 10:30".
            AppTextBodyMedium(text = "$startTime - $endTime", color = colors.onPrimaryContainer)
        }
    }
}
