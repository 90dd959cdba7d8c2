/*
 * Draws a 48 dp circle filled with the theme's primary container colour, with either a tinted icon
 * or a remote image cropped to fill the circle inside it.
 */
package com.melvonor.quickaccessdirectory.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * A round picture: the image at [imagePicture] (a URL), or the icon [imageResId] when there is
 * none or while it loads or when it fails.
 */
@Composable
internal fun IconRoundedBackground(imagePicture: String?, imageResId: Int) {
    // The clip comes before background, so the fill is painted only inside the circle, and the
    // content, including the image, is clipped to it as well.
    Box(
        modifier = Modifier
            .size(48.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.primaryContainer),
        contentAlignment = Alignment.Center
    ) {
        // Null, empty and whitespace-only strings all take the icon branch, so no image load
        // starts for them.
        if (imagePicture.isNullOrBlank()) {
            Icon(painterResource(imageResId), null, tint = MaterialTheme.colorScheme.onPrimaryContainer)
        } else {
            // The same resource serves as both placeholder and error painter, so a slow or failed
            // load shows the icon as drawn, without the onPrimaryContainer tint the other branch
            // applies.
            AsyncImage(
                model = imagePicture,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                placeholder = painterResource(imageResId),
                error = painterResource(imageResId)
            )
        }
    }
}
