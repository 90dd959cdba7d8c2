/*
 * Wraps the messaging service under the same interface. RepositoryProvider builds it around the
 * Retrofit-created service and passes it to MessagingRepositoryImpl.
 */
package com.melvonor.messaging.data.dataremote.services.implementations

import com.melvonor.messaging.data.dataremote.models.MessageRemote
import com.melvonor.messaging.data.dataremote.services.MessagingRemoteService
import io.reactivex.Completable
import io.reactivex.Single

/** Forwards every call unchanged to the wrapped service. */
class MessagingRemoteServiceImpl(private val remoteService: MessagingRemoteService) : MessagingRemoteService {

    /**
     * Nothing is added here, no scheduling and no error handling, so callers get the wrapped
     * service's Single itself.
     */
    override fun getMessages(path: String, headers: Map<String, String>): Single<List<MessageRemote>> =
        remoteService.getMessages(path, headers)

    override fun setRead(path: String, id: String, headers: Map<String, String>): Completable =
        remoteService.setRead(path, id, headers)
}
