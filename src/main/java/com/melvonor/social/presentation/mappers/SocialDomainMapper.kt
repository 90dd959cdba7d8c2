/*
 * Turns domain posts into the UI items that SocialTabScreen draws, one per post in the same order.
 * SocialViewModel applies it to both cached and remote results.
 */
package com.melvonor.social.presentation.mappers

import com.melvonor.core.presentation.mappers.DomainMapper
import com.melvonor.social.domain.models.SocialPost
import com.melvonor.social.presentation.models.FacebookUiItem
import com.melvonor.social.presentation.models.SocialUiItem
import com.melvonor.social.presentation.models.YoutubeUiItem

/** Each post to its card, in order. */
internal object SocialDomainMapper : DomainMapper<List<SocialPost>, List<SocialUiItem>> {
    /**
     * Named arguments matter for Facebook because FacebookUiItem orders its parameters differently
     * from SocialPost.Facebook. Youtube's three fields line up by position.
     */
    override fun mapToUi(data: List<SocialPost>): List<SocialUiItem> = data.map {
        when (it) {
            is SocialPost.Facebook -> FacebookUiItem(
                senderName = it.senderName,
                title = it.title,
                url = it.url,
                picture = it.picture,
                externalLink = it.externalLink,
                startAt = it.startAt,
                rawUrl = it.rawUrl,
                likeCount = it.likeCount,
                shareCount = it.shareCount,
                content = it.content
            )
            is SocialPost.Youtube -> YoutubeUiItem(it.title, it.thumbnail, it.url)
        }
    }
}
