package com.melvonor.otherservices.domain.usecases.implementation

import com.melvonor.otherservices.domain.boundaries.OtherServicesRepository
import com.melvonor.otherservices.domain.models.OtherService
import com.melvonor.otherservices.domain.usecases.OtherServicesUseCase
import io.reactivex.Single

/**
 * No logic of its own: both reads go to the repository anew on each access.
 */
class OtherServicesUseCaseImpl(private val repository: OtherServicesRepository) : OtherServicesUseCase {
    override val remote: Single<List<OtherService>>
        get() = repository.otherServices

    override val cache: Single<List<OtherService>>
        get() = repository.otherServicesCache
}
