package com.melvonor.webview.data.dataremote.models

/** A web page as the `webviews` API lists it. */
data class WebviewRemote(
    val title: String,
    val url: String
)
