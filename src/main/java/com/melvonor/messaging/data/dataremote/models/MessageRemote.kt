package com.melvonor.messaging.data.dataremote.models

/**
 * A message as the messaging API sends it; [date] is a server timestamp such as
 * `2024-01-15 08:30:00 +0100`.
 */
data class MessageRemote(
    val id: String,
    val title: String,
    val content: String,
    val date: String,
    val read: Boolean
)
