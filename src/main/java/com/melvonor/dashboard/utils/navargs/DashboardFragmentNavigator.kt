package com.melvonor.dashboard.utils.navargs

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavType
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.navigation.FeatureNavigator

object DashboardFragmentNavigator : FeatureNavigator<DashboardFragmentParameters> {
    override val argName: String = "dashboard_args"
    override val baseRoute: String = "dashboard"

    override fun generateUri(params: DashboardFragmentParameters): String = "$baseRoute/${params.convertToUri()}"

    override val navType: NavType<DashboardFragmentParameters> = object : NavType<DashboardFragmentParameters>(false) {
        override fun put(bundle: Bundle, key: String, value: DashboardFragmentParameters) = bundle.putParcelable(key, value)

        override fun get(bundle: Bundle, key: String): DashboardFragmentParameters? =
            BundleCompat.getParcelable(bundle, key, DashboardFragmentParameters::class.java)

        override fun parseValue(value: String): DashboardFragmentParameters =
            JsonHelper.moshi.adapter(DashboardFragmentParameters::class.java).fromJson(value)
                ?: throw IllegalArgumentException("$value is not DashboardFragmentParameters")
    }
}
