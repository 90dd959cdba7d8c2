package com.melvonor.social.utils.navargs

import android.os.Bundle
import androidx.navigation.NavType
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.navigation.FeatureNavigator
import com.melvonor.core.utils.OsUtils

object SocialFragmentNavigator : FeatureNavigator<SocialFragmentParameters> {

    override val argName: String = "social_args"
    override val baseRoute: String = "social"

    /** Parcelable in bundles, JSON in routes; null when the destination is opened without them. */
    override val navType: NavType<SocialFragmentParameters> =
        object : NavType<SocialFragmentParameters>(true) {
            override fun put(bundle: Bundle, key: String, value: SocialFragmentParameters) =
                bundle.putParcelable(key, value)

            override fun get(bundle: Bundle, key: String): SocialFragmentParameters? =
                if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(key, SocialFragmentParameters::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable(key)
                }

            override fun parseValue(value: String): SocialFragmentParameters =
                JsonHelper.moshi.adapter(SocialFragmentParameters::class.java).lenient().fromJson(value)
                    ?: throw IllegalArgumentException("value cannot be parse to SocialFragmentParameters")
        }

    override fun generateUri(params: SocialFragmentParameters): String =
        "$baseRoute/${params.convertToUri()}"
}
