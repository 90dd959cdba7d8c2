/*
 * Feeds a social tab with Facebook posts. It exposes the repository's facebook and facebookCache
 * Singles as the remote and cache sources that SocialViewModel subscribes to.
 */
package com.melvonor.social.domain.usecases.implementation

import com.melvonor.social.domain.boundaries.SocialRepository
import com.melvonor.social.domain.models.SocialPost
import com.melvonor.social.domain.usecases.SocialUseCase
import io.reactivex.Single

class FacebookUseCaseImpl(private val repository: SocialRepository) : SocialUseCase {
    override val remote: Single<List<SocialPost>>
        get() = repository.facebook

    override val cache: Single<List<SocialPost>>
        get() = repository.facebookCache
}
