package com.melvonor.core.navigation

/** The features whose config providers look up their cache max stale. */
enum class ConfigProviderCache {
    LOGIN,
    SOCIAL,
    WEBVIEWS
}
