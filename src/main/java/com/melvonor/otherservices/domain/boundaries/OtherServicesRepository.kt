package com.melvonor.otherservices.domain.boundaries

import com.melvonor.otherservices.domain.models.OtherService
import io.reactivex.Single

/** The services tree (remote or cached) from the repository's config. */
interface OtherServicesRepository {
    /**
     * Always asked from the server.
     */
    val otherServices: Single<List<OtherService>>
    /**
     * Through the HTTP cache.
     */
    val otherServicesCache: Single<List<OtherService>>
}
