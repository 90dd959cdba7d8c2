/*
 * Turns the Facebook posts read from the API into domain posts. SocialRepositoryImpl hands it to
 * the response handler for both the remote call and the cached call.
 */
package com.melvonor.social.data.dataremote.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.social.data.dataremote.models.FacebookRemote
import com.melvonor.social.domain.models.SocialPost

/** Copies each post field by field, in order. */
object FacebookRemoteMapper : RemoteMapper<List<FacebookRemote>, List<SocialPost>> {
    /**
     * The output keeps the input's size and order, so an empty list gives an empty list. Nullable
     * fields stay null.
     */
    override fun mapToDomain(dataRemote: List<FacebookRemote>): List<SocialPost> = dataRemote.map {
        SocialPost.Facebook(
            senderName = it.senderName,
            title = it.title,
            content = it.content,
            url = it.url,
            rawUrl = it.rawUrl,
            picture = it.picture,
            externalLink = it.externalLink,
            startAt = it.startAt,
            likeCount = it.likeCount,
            shareCount = it.shareCount
        )
    }
}
