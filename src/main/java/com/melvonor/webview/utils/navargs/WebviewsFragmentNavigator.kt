package com.melvonor.webview.utils.navargs

import android.os.Bundle
import androidx.navigation.NavType
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.navigation.FeatureNavigator
import com.melvonor.core.utils.OsUtils

object WebviewsFragmentNavigator : FeatureNavigator<WebviewsFragmentParameters> {
    override val argName: String = "webviews_args"
    override val baseRoute: String = "webviews"
    override val navType = object : NavType<WebviewsFragmentParameters>(false) {
        // In a bundle the parameters travel as a Parcelable, in a route as JSON.
        override fun put(bundle: Bundle, key: String, value: WebviewsFragmentParameters) =
            bundle.putParcelable(key, value)

        override fun get(bundle: Bundle, key: String): WebviewsFragmentParameters =
            (if (OsUtils.isPostTiramisu()) bundle.getParcelable(key, WebviewsFragmentParameters::class.java)
            else @Suppress("DEPRECATION") bundle.getParcelable(key))
                ?: throw IllegalArgumentException("$key from bundle cannot be parse to WebviewsFragmentParameters")

        override fun parseValue(value: String): WebviewsFragmentParameters =
            JsonHelper.moshi.adapter(WebviewsFragmentParameters::class.java).lenient().fromJson(value)
                ?: throw IllegalArgumentException("value cannot be parse to WebviewsFragmentParameters")

        override val name: String = "webviews_fragment_parameters"
    }

    override fun generateUri(params: WebviewsFragmentParameters): String = "$baseRoute/${params.convertToUri()}"
}
