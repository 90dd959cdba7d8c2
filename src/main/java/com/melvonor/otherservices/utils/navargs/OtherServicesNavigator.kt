package com.melvonor.otherservices.utils.navargs

import android.os.Bundle
import androidx.navigation.NavType
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.navigation.FeatureNavigator
import com.melvonor.core.utils.OsUtils

object OtherServicesNavigator : FeatureNavigator<OtherServicesParameters> {

    override val argName: String = "other_services_args"
    override val baseRoute: String = "other_services"

    /** Parcelable in bundles, JSON in routes. */
    override val navType: NavType<OtherServicesParameters> =
        object : NavType<OtherServicesParameters>(false) {
            override fun put(bundle: Bundle, key: String, value: OtherServicesParameters) =
                bundle.putParcelable(key, value)

            override fun get(bundle: Bundle, key: String): OtherServicesParameters? =
                if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(key, OtherServicesParameters::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable(key)
                }

            override fun parseValue(value: String): OtherServicesParameters =
                JsonHelper.moshi.adapter(OtherServicesParameters::class.java).lenient().fromJson(value)
                    ?: throw IllegalArgumentException("value cannot be parse to OtherServicesParameters")
        }

    override fun generateUri(params: OtherServicesParameters): String =
        "$baseRoute/${params.convertToUri()}"
}
