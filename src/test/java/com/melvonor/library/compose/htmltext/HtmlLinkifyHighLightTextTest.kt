/*
 * Builds an annotated string from HTML followed by a bare web address and checks three things.
 * Tags are stripped, and both links get URL_TAG annotations over their visible text. The highlight
 * style also covers each case-insensitive match of the word.
 */
package com.melvonor.library.compose.htmltext

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class HtmlLinkifyHighLightTextTest {

    @Test
    fun keepsHtmlAndBareLinksAndHighlightsTheWord() {
        val highLight = SpanStyle(background = Color.Yellow)
        val result = buildHtmlLinkifyHighLightString(
            "<b>New App</b>: <a href=\"https://school.org/news\">read</a> or https://www.wikipedia.org, the app",
            "app",
            SpanStyle(color = Color.Blue),
            highLight,
        )

        // Tags are gone; the bold and anchor text stay as plain characters.
        assertEquals("New App: read or https://www.wikipedia.org, the app", result.text)
        assertEquals(
            listOf("https://school.org/news" to "read", "https://www.wikipedia.org" to "https://www.wikipedia.org"),
            result.getStringAnnotations(URL_TAG, 0, result.length).map { it.item to result.text.substring(it.start, it.end) },
        )
        // Searching "app" also highlights "App" in the bold title, so matching ignores case and
        // the text keeps its own casing.
        assertEquals(listOf("App", "app"), result.spanStyles.filter { it.item == highLight }.map { result.text.substring(it.start, it.end) })
    }
}
