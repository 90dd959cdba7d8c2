package com.melvonor.otherservices.domain.models

/** A folder (null [url]) with its [children], or a link to the service at [url]. */
data class OtherService(
    val id: String,
    val title: String,
    val url: String?,
    val children: List<OtherService>
)
