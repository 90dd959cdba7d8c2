/*
 * Passes message loading and read updates to the repository unchanged, with no caching or mapping
 * of its own.
 */
package com.melvonor.messaging.domain.usecases.implementation

import com.melvonor.messaging.domain.boundaries.MessagingRepository
import com.melvonor.messaging.domain.models.Message
import com.melvonor.messaging.domain.usecases.MessagingUseCase
import io.reactivex.Completable
import io.reactivex.Single

/** Forwards every member straight to the repository. */
class MessagingUseCaseImpl(private val repository: MessagingRepository) : MessagingUseCase {

    /**
     * Each read returns the repository's Single at that moment, so nothing is kept here between
     * calls.
     */
    override val messages: Single<List<Message>>
        get() = repository.messages

    override fun setRead(id: String): Completable = repository.setRead(id)
}
