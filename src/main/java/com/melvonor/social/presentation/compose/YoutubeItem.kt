/*
 * Draws one YouTube card from a YoutubeUiItem. Coil loads the thumbnail asynchronously, and the
 * tap passes item.url to launchAppOrLink through a basic custom tabs intent built with the
 * composition's context.
 */
package com.melvonor.social.presentation.compose

import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import com.melvonor.core.extensions.buildBasicTabs
import com.melvonor.core.extensions.launchAppOrLink
import com.melvonor.core.extensions.takeIfNotNullOrBlank
import com.melvonor.library.compose.Dimens
import com.melvonor.library.compose.component.AppCard
import com.melvonor.library.compose.component.extended.AppTextTitleMedium
import com.melvonor.social.presentation.models.YoutubeUiItem

/** A video's thumbnail (cropped to 16:9) over its title; a tap opens the video in the app or a custom tab. */
@Composable
internal fun YoutubeItem(item: YoutubeUiItem) {
    // Read during composition, because CompositionLocals cannot be read inside the onClick lambda.
    val context = LocalContext.current
    // A new intent is built on every tap, and a null url is passed on as is.
    AppCard(onClick = {
        CustomTabsIntent.Builder().buildBasicTabs(context).launchAppOrLink(context, url = item.url)
    }) {
        // A null or blank thumbnail omits the image, so the card shows only the title instead of
        // an empty 16:9 box.
        item.thumbnail.takeIfNotNullOrBlank()?.let { thumbnail ->
            AsyncImage(model = thumbnail, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.aspectRatio(16 / 9f))
        }
        // The title is padded on its own, so it does not sit flush under the edge-to-edge image.
        AppTextTitleMedium(text = item.title, modifier = Modifier.padding(Dimens.bigSpacing))
    }
}
