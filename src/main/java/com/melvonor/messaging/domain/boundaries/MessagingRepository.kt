package com.melvonor.messaging.domain.boundaries

import com.melvonor.messaging.domain.models.Message
import io.reactivex.Completable
import io.reactivex.Single

/** The user's messages, read from the server, and their read state sent to it. */
interface MessagingRepository {
    /**
     * A Single: one list or one error per subscription.
     */
    val messages: Single<List<Message>>
    fun setRead(id: String): Completable
}
