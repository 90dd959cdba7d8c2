package com.melvonor.messaging.domain.models

/** A message of the messaging API; [date] is a server timestamp. */
data class Message(
    val id: String,
    val title: String,
    val content: String,
    val date: String,
    val read: Boolean
)
