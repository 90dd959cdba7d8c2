package com.melvonor.social.domain.usecases

import com.melvonor.core.domain.usecase.BaseUseCase
import com.melvonor.social.domain.models.SocialPost

/** The posts of one social tab. */
interface SocialUseCase : BaseUseCase<List<SocialPost>>
