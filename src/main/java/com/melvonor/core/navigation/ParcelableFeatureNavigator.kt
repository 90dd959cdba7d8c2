/*
 * Gives a feature's NavigationParameters subclass a NavType built from the Class passed in.
 * Bundles store the value with putParcelable and read it back typed. Route strings are parsed with
 * the app's shared Moshi, and generateUri builds the route from the parameters' own convertToUri.
 */
package com.melvonor.core.navigation

import android.os.Bundle
import androidx.navigation.NavType
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.presentation.NavigationParameters
import com.melvonor.core.utils.OsUtils

/**
 * A navigator whose parameters travel as a Parcelable in bundles and as
 * URI-encoded JSON in routes.
 */
abstract class ParcelableFeatureNavigator<P : NavigationParameters>(
    private val type: Class<P>,
    override val argName: String,
    override val baseRoute: String
) : FeatureNavigator<P> {

    /**
     * Passing false makes the argument non-nullable.
     */
    override val navType: NavType<P> = object : NavType<P>(false) {
        override fun put(bundle: Bundle, key: String, value: P) {
            bundle.putParcelable(key, value)
        }

        override fun get(bundle: Bundle, key: String): P {
            // From Android 13 the typed getter checks the class. On earlier versions cast checks
            // it, so a wrong type throws ClassCastException, and a missing key gives null, which
            // becomes the exception below.
            val parcelable: P? = if (OsUtils.isPostTiramisu()) {
                bundle.getParcelable(key, type)
            } else {
                @Suppress("DEPRECATION")
                type.cast(bundle.getParcelable(key))
            }
            return parcelable ?: throw IllegalArgumentException("$key from bundle cannot be parse to ${type.simpleName}")
        }

        // lenient lets Moshi accept JSON that strict parsing would reject.
        override fun parseValue(value: String): P =
            JsonHelper.moshi.adapter(type).lenient().fromJson(value)
                ?: throw IllegalArgumentException("value cannot be parse to ${type.simpleName}")

        override val name: String = "${baseRoute}_parameters"
    }

    override fun generateUri(params: P): String = "$baseRoute/${params.convertToUri()}"
}
