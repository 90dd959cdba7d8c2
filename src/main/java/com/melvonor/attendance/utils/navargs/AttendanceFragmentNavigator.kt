/*
 * Defines how the attendance screen is reached. The route is the base route followed by the
 * parameters encoded as JSON. The custom NavType carries those parameters in a Bundle as a
 * Parcelable, or rebuilds them from the route's JSON string.
 */
package com.melvonor.attendance.utils.navargs

import android.os.Bundle
import androidx.navigation.NavType
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.navigation.FeatureNavigator
import com.melvonor.core.utils.OsUtils

object AttendanceFragmentNavigator : FeatureNavigator<AttendanceFragmentParameters> {

    override fun generateUri(params: AttendanceFragmentParameters): String {
        return "$baseRoute/${params.convertToUri()}"
    }

    override val argName: String = "attendance_args"
    /**
     * Passing false to NavType marks the argument as non-nullable.
     */
    override val navType: NavType<AttendanceFragmentParameters> =
        object : NavType<AttendanceFragmentParameters>(false) {
            override fun put(
                    bundle: Bundle,
                    key: String,
                    value: AttendanceFragmentParameters
            ) {
                bundle.putParcelable(key, value)
            }

            override fun get(bundle: Bundle, key: String): AttendanceFragmentParameters {
                // The Class-typed getParcelable overload exists only from API 33, so older
                // versions fall back to the untyped, deprecated one. A missing or mismatched entry
                // ends in IllegalArgumentException.
                val parcelable: AttendanceFragmentParameters? = if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(key, AttendanceFragmentParameters::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable(key)
                }
                return parcelable
                        ?: throw IllegalArgumentException("$key from bundle cannot be parse to AttendanceFragmentParameters")
            }

            override fun parseValue(value: String): AttendanceFragmentParameters {
                // Lenient mode lets Moshi accept JSON outside strict syntax, and a literal null
                // result throws instead of returning null.
                return JsonHelper.moshi.adapter(AttendanceFragmentParameters::class.java).lenient().fromJson(value)
                        ?: throw IllegalArgumentException("value cannot be parse to AttendanceFragmentParameters")
            }

            override val name: String = "attendance_fragment_parameters"
        }
    override val baseRoute: String
        get() = "attendance"
}
