package com.melvonor.social.presentation.models

import com.melvonor.core.utils.DateUtils

/**
 * A Facebook post as its card shows it. [url] is the post's link as the API gives it, [startAt]
 * the server's timestamp of its publication.
 */
open class FacebookUiItem(
    val senderName: String?,
    val title: String,
    val url: String?,
    val picture: String?,
    val externalLink: String?,
    val startAt: String?,
    val rawUrl: String?,
    val likeCount: Int,
    val shareCount: Int,
    val content: String? = null
) : SocialUiItem {

    /** The post's page: a `<page id>_<post id>` at the end of [url] becomes `<page id>/posts/<post id>`. */
    val facebookFormatUrl: String?
        get() = url?.replace(POST_ID, "/$1/posts/$2")

    /** The publication's day and time in the device's locale, e.g. `Mar 19 10:41 AM`. */
    val startFormatted: String?
        get() = startAt?.let { "${DateUtils.convertDateTimestampToMmmDLocale(it)} ${DateUtils.convertDateTimestampToShortTime(it)}" }

    /** The same post, shown with [query] highlighted. */
    fun toSearchItem(query: String) = SearchItem(query, this)

    /**
     * Copies every field of item, content included, so only query differs from the original.
     */
    class SearchItem(val query: String, item: FacebookUiItem) : FacebookUiItem(
        item.senderName, item.title, item.url, item.picture, item.externalLink, item.startAt,
        item.rawUrl, item.likeCount, item.shareCount, item.content
    )

    /**
     * Compiled once and shared by all items.
     */
    private companion object {
        // "/123_456/" at the end of url becomes "/123/posts/456", with the trailing slash dropped.
        // A url without this ending is unchanged.
        val POST_ID = Regex("/(\\d+)_(\\d+)/?$")
    }
}
