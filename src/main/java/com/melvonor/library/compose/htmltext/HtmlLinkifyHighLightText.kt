package com.melvonor.library.compose.htmltext

import android.text.Spanned
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.text.HtmlCompat

/** Tag of the annotations that carry a link's URL. */
internal const val URL_TAG = "URL"

/**
 * Shows [text] read as HTML, with its links and the bare web addresses it holds clickable (opened
 * with the platform's URI handler), and every occurrence of [highLightWord] highlighted, ignoring
 * case. Text without links stays a plain Text, so a tap on it reaches a clickable parent.
 */
@Composable
fun HtmlLinkifyHighLightText(
    text: String,
    modifier: Modifier = Modifier,
    highLightWord: String = "",
    textStyle: TextStyle = LocalTextStyle.current,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    val colors = MaterialTheme.colorScheme
    // Keyed on the colour scheme too, so a theme change rebuilds the spans in the new colours.
    val annotated = remember(text, highLightWord, colors) {
        buildHtmlLinkifyHighLightString(
            text,
            highLightWord,
            linkStyle = SpanStyle(color = colors.primary, textDecoration = TextDecoration.Underline),
            highLightStyle = SpanStyle(background = colors.primaryContainer, color = colors.onPrimaryContainer, fontWeight = FontWeight.Bold),
        )
    }
    // Checked over the whole text: any HTML link or bare address switches to ClickableText.
    if (annotated.hasStringAnnotations(URL_TAG, 0, annotated.length)) {
        val uriHandler = LocalUriHandler.current
        // ClickableText draws with the style as given, so the content colour is filled in as Text would.
        val style = textStyle.copy(color = textStyle.color.takeOrElse { LocalContentColor.current })
        // A tap outside every link finds no annotation and does nothing.
        ClickableText(annotated, modifier, style, overflow = overflow, maxLines = maxLines) { offset ->
            annotated.getStringAnnotations(URL_TAG, offset, offset).firstOrNull()?.let { uriHandler.openUri(it.item) }
        }
    } else {
        Text(annotated, modifier, style = textStyle, overflow = overflow, maxLines = maxLines)
    }
}

/**
 * Builds the text that [HtmlLinkifyHighLightText] shows: the plain text of the HTML [text], the
 * HTML links and the web addresses found in it in [linkStyle] with a [URL_TAG] annotation, and each
 * occurrence of [highLightWord] (ignoring case) in [highLightStyle].
 */
internal fun buildHtmlLinkifyHighLightString(text: String, highLightWord: String, linkStyle: SpanStyle, highLightStyle: SpanStyle): AnnotatedString {
    // COMPACT mode separates block elements with one line break instead of two.
    val html = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
    // Every span offset below refers to this string, so exactly this string is appended.
    val plain = html.toString()
    // Linkify removes the URL spans already on what it scans, so it runs on a copy and the HTML
    // links are read from the original.
    val linkified = SpannableString(plain).also { Linkify.addLinks(it, Linkify.WEB_URLS) }
    return buildAnnotatedString {
        append(plain)
        // A bare address that is also an HTML link's text gets two annotations over the same
        // range.
        listOf<Spanned>(html, linkified).forEach { spanned ->
            spanned.getSpans(0, plain.length, URLSpan::class.java).forEach {
                val start = spanned.getSpanStart(it)
                val end = spanned.getSpanEnd(it)
                addStyle(linkStyle, start, end)
                addStringAnnotation(URL_TAG, it.url, start, end)
            }
        }
        // A blank word is skipped: an empty one would match at the same index forever.
        if (highLightWord.isNotBlank()) {
            var index = plain.indexOf(highLightWord, ignoreCase = true)
            while (index >= 0) {
                addStyle(highLightStyle, index, index + highLightWord.length)
                // The search resumes after each match, so overlaps are missed: "aa" in "aaa" marks
                // only 0 to 2.
                index = plain.indexOf(highLightWord, index + highLightWord.length, ignoreCase = true)
            }
        }
    }
}
