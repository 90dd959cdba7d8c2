/*
 * Turns the YouTube videos read from the API into SocialPost.Youtube items. SocialRepositoryImpl
 * uses it for both the remote call and the cached call.
 */
package com.melvonor.social.data.dataremote.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.social.data.dataremote.models.YoutubeRemote
import com.melvonor.social.domain.models.SocialPost

/** Copies each video field by field, in order. */
object YoutubeRemoteMapper : RemoteMapper<List<YoutubeRemote>, List<SocialPost>> {
    /**
     * The output keeps the input's count and order. A null thumbnail or url passes through
     * unchanged.
     */
    override fun mapToDomain(dataRemote: List<YoutubeRemote>): List<SocialPost> = dataRemote.map {
        SocialPost.Youtube(title = it.title, thumbnail = it.thumbnail, url = it.url)
    }
}
