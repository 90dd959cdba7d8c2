package com.melvonor.otherservices.presentation.models

/** A folder (null [url]) with its [children], a link to the service at [url], or an app screen at [route]. */
data class OtherServiceUi(
    val id: String,
    val title: String,
    val url: String?,
    val children: List<OtherServiceUi>,
    val route: String? = null
)
