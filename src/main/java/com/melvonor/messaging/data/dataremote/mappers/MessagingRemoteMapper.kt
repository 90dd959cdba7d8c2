/*
 * Maps the API's messages to domain messages field by field, keeping their order and count; an
 * empty list maps to an empty list.
 */
package com.melvonor.messaging.data.dataremote.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.messaging.data.dataremote.models.MessageRemote
import com.melvonor.messaging.domain.models.Message

object MessagingRemoteMapper : RemoteMapper<List<MessageRemote>, List<Message>> {

    override fun mapToDomain(dataRemote: List<MessageRemote>): List<Message> =
        dataRemote.map { Message(it.id, it.title, it.content, it.date, it.read) }
}
