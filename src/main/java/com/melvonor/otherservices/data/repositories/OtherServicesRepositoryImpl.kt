package com.melvonor.otherservices.data.repositories

import com.melvonor.core.data.BaseRepositoryResponseHandler
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.otherservices.data.dataremote.mappers.OtherServicesRemoteMapper
import com.melvonor.otherservices.data.dataremote.services.OtherServicesRemoteService
import com.melvonor.otherservices.domain.boundaries.OtherServicesRepository
import com.melvonor.otherservices.domain.models.OtherService
import io.reactivex.Single

/**
 * Reads [config]'s path with its headers: through [remoteService], or through [cacheService],
 * whose client answers from the HTTP cache within maxStale.
 */
class OtherServicesRepositoryImpl(
    private val remoteService: OtherServicesRemoteService,
    private val cacheService: OtherServicesRemoteService,
    private val config: RemoteConfigObject
) : OtherServicesRepository {

    /**
     * A getter: each read builds a new Single, so each subscription makes a new request on the
     * client without cache.
     */
    override val otherServices: Single<List<OtherService>>
        get() = BaseRepositoryResponseHandler.handleResult(
            remoteService.getOtherServices(config.path, config.headers), OtherServicesRemoteMapper
        )

    /**
     * Same path, headers and mapping; only the client differs, so both results have one shape.
     */
    override val otherServicesCache: Single<List<OtherService>>
        get() = BaseRepositoryResponseHandler.handleResult(
            cacheService.getOtherServices(config.path, config.headers), OtherServicesRemoteMapper
        )
}
