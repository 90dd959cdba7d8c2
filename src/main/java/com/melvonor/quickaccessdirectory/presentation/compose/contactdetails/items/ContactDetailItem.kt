/*
 * Draws one detail row: an icon from a drawable resource tinted in the primary colour, then a
 * column with an optional small label above the body text.
 */
package com.melvonor.quickaccessdirectory.presentation.compose.contactdetails.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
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
import com.melvonor.library.compose.component.extended.AppTextBodySmall

/**
 * A detail line: icon, optional label above the text; tappable only with an [onClick].
 */
@Composable
internal fun ContactDetailItem(image: Int, text: String, label: String? = null, onClick: (() -> Unit)?) {
    // then() adds clickable only when onClick is non-null. With null, the row has no ripple and no
    // click semantics.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = Dimens.bigSpacing, vertical = Dimens.normalSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painterResource(image), null, tint = MaterialTheme.colorScheme.primary)
        Column(modifier = Modifier.padding(start = Dimens.bigSpacing)) {
            // A null label draws nothing. The text line is always drawn, even when it is empty.
            label?.let { AppTextBodySmall(text = it) }
            AppTextBodyMedium(text = text)
        }
    }
}
