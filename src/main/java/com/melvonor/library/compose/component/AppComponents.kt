package com.melvonor.library.compose.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

/** The app's card; with [onClick] the whole card is clickable. */
@Composable
fun AppCard(modifier: Modifier = Modifier, onClick: (() -> Unit)? = null, content: @Composable ColumnScope.() -> Unit) {
    // Without onClick the non-clickable overload is used, so the card takes no clicks and shows no
    // press ripple.
    if (onClick == null) ElevatedCard(modifier = modifier, content = content)
    else ElevatedCard(onClick = onClick, modifier = modifier, content = content)
}

/** Text in the current style and content colour. */
@Composable
fun AppText(text: String, overflow: TextOverflow = TextOverflow.Clip, maxLines: Int = Int.MAX_VALUE) {
    // Clip and Int.MAX_VALUE are Text's own defaults, so callers pass only what they change.
    Text(text = text, overflow = overflow, maxLines = maxLines)
}

/** The app's text button. */
@Composable
fun AppTextButton(onClick: () -> Unit, colors: ButtonColors = ButtonDefaults.textButtonColors(), content: @Composable RowScope.() -> Unit) {
    // Defaults to the theme's text-button colours; other colours change only this button.
    TextButton(onClick = onClick, colors = colors, content = content)
}

/** The app's indeterminate loading indicator. */
@Composable
fun AppCircularProgressIndicator() {
    CircularProgressIndicator()
}

/** A thin horizontal line between sections. */
@Composable
fun AppDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier = modifier)
}
