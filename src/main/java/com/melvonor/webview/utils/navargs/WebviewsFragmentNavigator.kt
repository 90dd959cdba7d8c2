package com.melvonor.webview.utils.navargs

import com.melvonor.core.navigation.ParcelableFeatureNavigator

/** Parcelable in bundles, JSON in routes. */
object WebviewsFragmentNavigator : ParcelableFeatureNavigator<WebviewsFragmentParameters>(
    WebviewsFragmentParameters::class.java,
    argName = "webviews_args",
    baseRoute = "webviews"
)
