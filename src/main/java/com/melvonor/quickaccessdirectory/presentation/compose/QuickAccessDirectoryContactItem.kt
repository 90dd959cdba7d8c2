/*
 * Lays out a full-width tappable row with a title and a trailing chevron icon tinted in the
 * primary colour.
 */
package com.melvonor.quickaccessdirectory.presentation.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.melvonor.library.compose.Dimens
import com.melvonor.library.compose.component.extended.AppTextBodyMedium

/**
 * One line of a list card (a quick access entry or a directory entry) that opens its details.
 */
@Composable
internal fun QuickAccessDirectoryContactItem(title: String, onClick: () -> Unit) {
    // The clickable modifier is placed before the padding, so the padded area is part of the touch
    // target and the ripple.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(Dimens.bigSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight gives the title all the width the chevron leaves, which keeps the chevron at
        // the right end for short titles and stops long titles before it.
        AppTextBodyMedium(text = title, modifier = Modifier.weight(1f))
        Icon(
            painterResource(com.melvonor.library.compose.R.drawable.ic_chevron_right),
            null,
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
