package com.melvonor.feature.cgu.utils.navargs

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.fragment
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.navigation.FeatureNavigator
import com.melvonor.feature.cgu.presentation.CguFragment

object CguFragmentNavigator : FeatureNavigator<CguFragmentParameters> {
    override val argName: String = "cgu_args"
    override val baseRoute: String = "cgu"

    override fun generateUri(params: CguFragmentParameters): String = "$baseRoute/${params.convertToUri()}"

    override val navType: NavType<CguFragmentParameters> = object : NavType<CguFragmentParameters>(false) {
        override fun put(bundle: Bundle, key: String, value: CguFragmentParameters) = bundle.putParcelable(key, value)

        override fun get(bundle: Bundle, key: String): CguFragmentParameters? =
            BundleCompat.getParcelable(bundle, key, CguFragmentParameters::class.java)

        override fun parseValue(value: String): CguFragmentParameters =
            JsonHelper.moshi.adapter(CguFragmentParameters::class.java).fromJson(value)
                ?: throw IllegalArgumentException("$value is not CguFragmentParameters")
    }
}

/**
 * Registers the terms screen; [navParameters] are its arguments when it is opened without a route
 * that carries them (e.g. from the bottom bar).
 */
fun NavGraphBuilder.cguFragment(title: String, navParameters: CguFragmentParameters) {
    fragment<CguFragment>(CguFragmentNavigator.urlWithArgName) {
        label = title
        argument(CguFragmentNavigator.argName) {
            type = CguFragmentNavigator.navType
            defaultValue = navParameters
        }
    }
}
