package com.melvonor.otherservices.domain.usecases

import com.melvonor.core.domain.usecase.BaseUseCase
import com.melvonor.otherservices.domain.models.OtherService

/**
 * remote and cache of the base use case, both the services tree.
 */
interface OtherServicesUseCase : BaseUseCase<List<OtherService>>
