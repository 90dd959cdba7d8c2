package com.melvonor.core.presentation

import android.os.Parcelable

/**
 * A destination's arguments: Parcelable in bundles, URI-encoded JSON in routes.
 */
abstract class NavigationParameters : Parcelable {
    /**
     * Encoded so that the JSON's braces, quotes and slashes don't break the route.
     */
    abstract fun convertToUri(): String
}
