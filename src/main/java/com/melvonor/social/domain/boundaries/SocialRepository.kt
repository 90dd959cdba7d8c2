package com.melvonor.social.domain.boundaries

import com.melvonor.social.domain.models.SocialPost
import io.reactivex.Single

/** The Facebook posts or YouTube videos (remote or cached) at the repository's config. */
interface SocialRepository {
    /**
     * The cache variants read the same path through the HTTP-cache client.
     */
    val facebook: Single<List<SocialPost>>
    val facebookCache: Single<List<SocialPost>>
    val youtube: Single<List<SocialPost>>
    val youtubeCache: Single<List<SocialPost>>
}
