package com.melvonor.social.presentation.models

/** A card of a social tab: a [FacebookUiItem] or a [YoutubeUiItem]. */
sealed interface SocialUiItem
