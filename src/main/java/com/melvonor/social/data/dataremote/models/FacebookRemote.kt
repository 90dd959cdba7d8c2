package com.melvonor.social.data.dataremote.models

/** A post of the school's Facebook page; [startAt] is the server's timestamp (`2024-01-15 08:30:00 +0100`). */
data class FacebookRemote(
    val senderName: String? = null,
    val title: String = "",
    val content: String? = null,
    val url: String? = null,
    val rawUrl: String? = null,
    val picture: String? = null,
    val externalLink: String? = null,
    val startAt: String? = null,
    val likeCount: Int = 0,
    val shareCount: Int = 0
)
