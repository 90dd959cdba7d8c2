/*
 * Feeds a social tab with YouTube videos. It exposes the repository's youtube and youtubeCache
 * Singles as the remote and cache sources that SocialViewModel subscribes to.
 */
package com.melvonor.social.domain.usecases.implementation

import com.melvonor.social.domain.boundaries.SocialRepository
import com.melvonor.social.domain.models.SocialPost
import com.melvonor.social.domain.usecases.SocialUseCase
import io.reactivex.Single

class YoutubeUseCaseImpl(private val repository: SocialRepository) : SocialUseCase {
    override val remote: Single<List<SocialPost>>
        get() = repository.youtube

    override val cache: Single<List<SocialPost>>
        get() = repository.youtubeCache
}
