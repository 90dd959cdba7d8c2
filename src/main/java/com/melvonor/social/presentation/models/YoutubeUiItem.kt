package com.melvonor.social.presentation.models

/** A YouTube video as its card shows it: [title] over the [thumbnail], opening [url]. */
data class YoutubeUiItem(val title: String, val thumbnail: String?, val url: String?) : SocialUiItem
