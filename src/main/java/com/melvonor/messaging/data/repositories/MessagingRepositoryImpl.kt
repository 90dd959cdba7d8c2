/*
 * Reads and updates the messages of one configured list. config.path and config.headers go into
 * every call, and fetched lists pass through BaseRepositoryResponseHandler with
 * MessagingRemoteMapper.
 */
package com.melvonor.messaging.data.repositories

import com.melvonor.core.data.BaseRepositoryResponseHandler
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.messaging.data.dataremote.mappers.MessagingRemoteMapper
import com.melvonor.messaging.data.dataremote.services.MessagingRemoteService
import com.melvonor.messaging.domain.boundaries.MessagingRepository
import com.melvonor.messaging.domain.models.Message
import io.reactivex.Completable
import io.reactivex.Single

class MessagingRepositoryImpl(
    private val remoteService: MessagingRemoteService,
    private val config: RemoteConfigObject
) : MessagingRepository {

    /**
     * This is a getter, so each access builds a new Single from a new service call.
     */
    override val messages: Single<List<Message>>
        get() = BaseRepositoryResponseHandler.handleResult(
            remoteService = remoteService.getMessages(config.path, config.headers),
            baseMapper = MessagingRemoteMapper
        )

    /**
     * The read update bypasses the response handler, so the service's Completable is returned as
     * it is.
     */
    override fun setRead(id: String): Completable = remoteService.setRead(config.path, id, config.headers)
}
