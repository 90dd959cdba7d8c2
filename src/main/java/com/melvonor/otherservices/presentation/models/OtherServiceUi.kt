package com.melvonor.otherservices.presentation.models

/** A folder (null [url]) with its [children], or a link to the service at [url]. */
data class OtherServiceUi(
    val id: String,
    val title: String,
    val url: String?,
    val children: List<OtherServiceUi>
)
