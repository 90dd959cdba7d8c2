package com.melvonor.social.data.dataremote.models

/** A video of the school's YouTube channel: its page at [url], its picture at [thumbnail]. */
data class YoutubeRemote(
    val title: String = "",
    val thumbnail: String? = null,
    val url: String? = null
)
