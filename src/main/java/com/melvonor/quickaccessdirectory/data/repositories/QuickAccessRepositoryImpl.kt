/*
 * Gets the quick access list from two services built on the same config and maps each answer
 * through the shared response handler with QuickAccessRemoteMapper.
 */
package com.melvonor.quickaccessdirectory.data.repositories

import com.melvonor.core.data.BaseRepositoryResponseHandler
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.quickaccessdirectory.data.dataremote.mappers.QuickAccessRemoteMapper
import com.melvonor.quickaccessdirectory.data.dataremote.services.QuickAccessDirectoryRemoteService
import com.melvonor.quickaccessdirectory.domain.boundaries.QuickAccessRepository
import com.melvonor.quickaccessdirectory.domain.models.QuickAccessList
import io.reactivex.Single

/**
 * The same request through the plain client and through the cache-enabled one.
 */
class QuickAccessRepositoryImpl(
    private val remoteService: QuickAccessDirectoryRemoteService,
    private val cacheService: QuickAccessDirectoryRemoteService,
    private val config: RemoteConfigObject
) : QuickAccessRepository {

    /**
     * A getter, so each read builds a new Single; nothing is sent until it is subscribed.
     */
    override val quickAccess: Single<QuickAccessList>
        get() = BaseRepositoryResponseHandler.handleResult(
            remoteService.getQuickAccess(config.path, config.headers), QuickAccessRemoteMapper
        )

    /**
     * Same path and headers as quickAccess; only the client differs, so serving from cache is up
     * to that client.
     */
    override val quickAccessCache: Single<QuickAccessList>
        get() = BaseRepositoryResponseHandler.handleResult(
            cacheService.getQuickAccess(config.path, config.headers), QuickAccessRemoteMapper
        )
}
