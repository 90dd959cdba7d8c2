package com.melvonor.social.presentation.models

/** The network a social tab lists the posts of; it picks the tab's API call and card. */
enum class SocialType {
    /**
     * Only this value gets the Facebook no-data text; every other type falls back to YouTube's.
     */
    FACEBOOK,
    YOUTUBE
}
