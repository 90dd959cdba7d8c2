/*
 * Builds a Material 3 colour scheme for Compose from the View theme of context. It then wraps
 * content in that scheme together with the given layout direction. Each listed role starts from
 * the dark or light default and is replaced by the matching theme attribute when the theme
 * resolves it. Roles not listed always keep the default. The scheme is rebuilt on each
 * recomposition.
 */
package com.melvonor.library.compose

import android.content.Context
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.google.android.material.R
import com.google.android.material.color.MaterialColors

/**
 * The Material 3 theme of the Compose screens. Its colours are read from the View theme of
 * [context] (colorPrimary, colorSurface, ...) so a Compose screen matches the View screens around
 * it; an attribute the theme lacks keeps the Material 3 default.
 */
@Composable
fun AppTheme(context: Context, layoutDirection: LayoutDirection, content: @Composable () -> Unit) {
    // Dark or light follows the system setting, not the theme of context. So on a dark device, a
    // role the theme leaves unset takes its dark default even under a light View theme.
    val defaults = if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme()
    // MaterialColors.getColor returns the given fallback when the theme does not resolve attr. For
    // example, a theme without colorPrimaryContainer keeps the default scheme's primaryContainer.
    fun color(attr: Int, fallback: Color) = Color(MaterialColors.getColor(context, attr, fallback.toArgb()))
    // Inside with(defaults), each fallback names the default's own property, so primary passes
    // defaults.primary.
    val colorScheme = with(defaults) {
        // background reads the platform android:colorBackground attribute; the other roles read
        // Material attributes.
        copy(
            primary = color(R.attr.colorPrimary, primary),
            onPrimary = color(R.attr.colorOnPrimary, onPrimary),
            primaryContainer = color(R.attr.colorPrimaryContainer, primaryContainer),
            onPrimaryContainer = color(R.attr.colorOnPrimaryContainer, onPrimaryContainer),
            secondary = color(R.attr.colorSecondary, secondary),
            onSecondary = color(R.attr.colorOnSecondary, onSecondary),
            secondaryContainer = color(R.attr.colorSecondaryContainer, secondaryContainer),
            onSecondaryContainer = color(R.attr.colorOnSecondaryContainer, onSecondaryContainer),
            background = color(android.R.attr.colorBackground, background),
            onBackground = color(R.attr.colorOnBackground, onBackground),
            surface = color(R.attr.colorSurface, surface),
            onSurface = color(R.attr.colorOnSurface, onSurface),
            surfaceVariant = color(R.attr.colorSurfaceVariant, surfaceVariant),
            onSurfaceVariant = color(R.attr.colorOnSurfaceVariant, onSurfaceVariant),
            outline = color(R.attr.colorOutline, outline),
            error = color(R.attr.colorError, error),
            onError = color(R.attr.colorOnError, onError),
        )
    }
    // The direction comes from the caller, not from context, so the Compose content lays out as
    // the caller says.
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}
