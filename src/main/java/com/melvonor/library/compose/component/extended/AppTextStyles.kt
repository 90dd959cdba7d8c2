package com.melvonor.library.compose.component.extended

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/** Text in the theme's bodyMedium style. */
@Composable
fun AppTextBodyMedium(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null, color: Color = Color.Unspecified) {
    // Color.Unspecified keeps the style's colour, falling back to the content colour; a null
    // textAlign keeps the style's alignment.
    Text(text = text, modifier = modifier, textAlign = textAlign, color = color, style = MaterialTheme.typography.bodyMedium)
}

/** Text in the theme's bodySmall style. */
@Composable
fun AppTextBodySmall(text: String) {
    Text(text = text, style = MaterialTheme.typography.bodySmall)
}

/** Text in the theme's titleMedium style. */
@Composable
fun AppTextTitleMedium(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) {
    Text(text = text, modifier = modifier, textAlign = textAlign, style = MaterialTheme.typography.titleMedium)
}

/** Text in the theme's titleSmall style. */
@Composable
fun AppTextTitleSmall(text: String, color: Color = Color.Unspecified) {
    // Color.Unspecified leaves the colour to the style, then to the content colour.
    Text(text = text, color = color, style = MaterialTheme.typography.titleSmall)
}
