package com.melvonor.webview.domain.models

/** A web page the app lists: its [title] and the [url] the internal web view opens. */
data class Webview(
    val title: String,
    val url: String
)
