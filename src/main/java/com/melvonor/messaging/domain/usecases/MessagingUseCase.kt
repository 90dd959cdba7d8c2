/*
 * The messaging operations the presentation layer depends on: loading messages and marking one
 * read.
 */
package com.melvonor.messaging.domain.usecases

import com.melvonor.messaging.domain.models.Message
import io.reactivex.Completable
import io.reactivex.Single

interface MessagingUseCase {
    val messages: Single<List<Message>>
    fun setRead(id: String): Completable
}
