/*
 * Renders one Facebook post as a clickable card for a Compose list. FacebookItem lays out a
 * FacebookUiItem from top to bottom: an optional image, the title, an optional start text, content
 * and external link, then a row with like and share counts and an open-link button. When the item
 * is a SearchItem, its query goes to each HTML text view except the external link, as the word to
 * highlight. FacebookItemComposable runs a sample search item through the same composable for
 * previews.
 */
package com.melvonor.social.presentation.compose

import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.OpenInNew
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material.icons.rounded.ThumbUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.melvonor.core.extensions.buildBasicTabs
import com.melvonor.core.extensions.empty
import com.melvonor.core.extensions.launchAppOrLink
import com.melvonor.core.extensions.takeIfNotNullOrBlank
import com.melvonor.library.compose.DevicePreviews
import com.melvonor.library.compose.Dimens
import com.melvonor.library.compose.component.AppCard
import com.melvonor.library.compose.component.AppTextButton
import com.melvonor.library.compose.component.extended.AppTextBodyMedium
import com.melvonor.library.compose.component.extended.AppTextBodySmall
import com.melvonor.library.compose.htmltext.HtmlLinkifyHighLightText
import com.melvonor.social.presentation.models.FacebookUiItem
import com.melvonor.social.utils.statistic.SocialFacebookLinkClickStatSender

/**
 * Reads LocalContext once, and both click handlers reuse it to build and launch the custom tab.
 */
@Composable
internal fun FacebookItem(item: FacebookUiItem) {
    val context = LocalContext.current

    // A whole-card tap does something only when takeIfNotNullOrBlank returns a value for item.url.
    // The link it opens, though, is item.facebookFormatUrl.
    AppCard(onClick = {
        item.url.takeIfNotNullOrBlank()?.let {
            CustomTabsIntent.Builder().buildBasicTabs(context).launchAppOrLink(context, url = item.facebookFormatUrl)
            // The click statistic is sent only from this card tap. The open-in-new button below
            // sends none.
            SocialFacebookLinkClickStatSender().send(context)
        }
    }) {

        // The image is cropped to a 16:9 box. For example, a 360dp wide card gets an image 202.5dp
        // tall. With no picture, the card starts directly with the spacer below.
        item.picture.takeIfNotNullOrBlank()?.let { picture ->
            AsyncImage(model = picture, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.aspectRatio(16 / 9f))
        }

        Spacer(modifier = Modifier.height(Dimens.bigSpacing))

        // The query is remembered per item, so a new item rebuilds it. A SearchItem supplies its
        // query, and any other item gets an empty string. Nothing in this file writes to the state
        // afterwards.
        val query = remember(item) { mutableStateOf((item as? FacebookUiItem.SearchItem)?.query ?: "") }

        // A blank query is swapped for String.empty, so a query of only spaces is never passed on
        // as the highlight word.
        HtmlLinkifyHighLightText(
            text = item.title,
            modifier = Modifier.padding(horizontal = Dimens.bigSpacing),
            highLightWord = query.value.ifBlank { String.empty },
            textStyle = MaterialTheme.typography.titleLarge
        )

        Spacer(modifier = Modifier.height(Dimens.normalSpacing))

        // Only a null check applies here, so an empty startFormatted still takes up a text line.
        // Its gap above comes from the unconditional spacer before it.
        item.startFormatted?.let {
            AppTextBodyMedium(it, modifier = Modifier.padding(horizontal = Dimens.bigSpacing), color = MaterialTheme.colorScheme.onSurfaceVariant)
        }


        // The spacer sits inside let, so a missing content adds no extra gap. The text is cut to
        // ten lines with an ellipsis, and the query is highlighted.
        item.content.takeIfNotNullOrBlank()?.let {
            Spacer(modifier = Modifier.height(Dimens.normalSpacing))
            HtmlLinkifyHighLightText(
                it,
                highLightWord = query.value.ifBlank { String.empty },
                modifier = Modifier.padding(horizontal = Dimens.bigSpacing),
                overflow = TextOverflow.Ellipsis,
                maxLines = 10,
                textStyle = MaterialTheme.typography.bodyMedium
            )
        }

        // The external link gets no highlight word. It is clipped to a single ellipsized line, and
        // its spacer is likewise drawn only when a link is present.
        item.externalLink.takeIfNotNullOrBlank()?.let {
            Spacer(modifier = Modifier.height(Dimens.normalSpacing))
            HtmlLinkifyHighLightText(it, modifier = Modifier.padding(horizontal = Dimens.bigSpacing), overflow = TextOverflow.Ellipsis, maxLines = 1, textStyle = MaterialTheme.typography.bodyMedium)
        }

        // The like and share groups each pair an 18dp icon with a count, and they stay
        // left-aligned.
        Row(modifier = Modifier.padding(horizontal = Dimens.bigSpacing), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Rounded.ThumbUp, contentDescription = null, modifier = Modifier.size(18.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
                Spacer(modifier = Modifier.width(Dimens.smallSpacing))
                AppTextBodySmall(text = item.likeCount.toString())
            }

            Spacer(modifier = Modifier.width(Dimens.normalSpacing))

            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Rounded.Share, contentDescription = null, modifier = Modifier.size(18.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
                Spacer(modifier = Modifier.width(Dimens.smallSpacing))
                AppTextBodySmall(text = item.shareCount.toString())
            }

            // Weight is available because this is inside the Row lambda. It fills all leftover
            // width, which pushes the button to the row's end.
            Spacer(modifier = Modifier.weight(1f))

            // Opens the same facebookFormatUrl as the card tap, but without checking item.url and
            // without sending the statistic.
            AppTextButton(onClick = {
                CustomTabsIntent.Builder().buildBasicTabs(context).launchAppOrLink(context, url = item.facebookFormatUrl)
            }) {
                Icon(Icons.Rounded.OpenInNew, contentDescription = null)
            }
        }

        Spacer(modifier = Modifier.height(Dimens.smallSpacing))

    }
}

/**
 * Builds a FacebookUiItem and converts it with toSearchItem, so the preview takes the SearchItem
 * branch and shows the highlighting of the query.
 */
@DevicePreviews
@Composable
fun FacebookItemComposable() {
    FacebookItem(
        item = FacebookUiItem(
            senderName = "Campusly",
            title = "EduCapital & La Région Île-de-France, par le biais de CapDécisif, investissent jusqu'à €1.1M dans Campusly",
            url = "facebook",
            picture = "https://external-cdg4-3.xx.fbcdn.net/emg1/v/t13/1213822619178880158?url=https%3A%2F%2Fwww.facebook.com%2Fads%2Fimage%2F%3Fd%3DAQLDzFlDhJ2kvcTCGC4fbg98f-NUObweCEWa5QoTkrVB9bJmUNm1awfEjsEjGPasU7vYAwn4GvcPHtOTpEMvRJrHXMpLQUYQC-DrHzFt3f9tbrATyQ99z1aeWKSpWZF9VFYAAUj5jiPawAQubsB7YdPO&fb_obo=1&utld=facebook.com&ccb=13-1&stp=dst-emg0_q75&ur=632586&_nc_sid=64c8fc&oh=06_AbHszqsjCtWJRw1nrgwxsp1jHEX9XVQAJRtHBCJJG8ZiSw&oe=6599AF15",
            externalLink = "https://www.maddyness.com/2018/02/07/exclu-campusly-leve-1-1-million-euros/",
            startAt = "2018-03-19 10:41:21 +0000",
            rawUrl = "https://www.facebook.com/100000000000000_200000000000000",
            likeCount = 32,
            shareCount = 0
        ).toSearchItem(query = "app")
    )
}
