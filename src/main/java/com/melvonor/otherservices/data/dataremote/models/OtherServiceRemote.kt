package com.melvonor.otherservices.data.dataremote.models

/** A folder (no [url], its content in [children]) or a link to the service at [url]. */
data class OtherServiceRemote(
    val id: String,
    val title: String,
    val url: String? = null,
    val children: List<OtherServiceRemote> = emptyList()
)
