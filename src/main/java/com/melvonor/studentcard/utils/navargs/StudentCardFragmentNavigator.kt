/*
 * Navigation wiring for StudentCardFragmentParameters under the student_card route. A caller
 * builds the path with generateUri, which appends the encoded JSON of the parameters. Navigation
 * then hands that JSON string to parseValue, or moves the parsed object between Bundles via put
 * and get.
 */
package com.melvonor.studentcard.utils.navargs

import android.os.Bundle
import androidx.navigation.NavType
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.navigation.FeatureNavigator
import com.melvonor.core.utils.OsUtils

object StudentCardFragmentNavigator : FeatureNavigator<StudentCardFragmentParameters> {
    override val argName: String = "student_card_args"
    override val baseRoute: String = "student_card"
    override val navType =
        object : NavType<StudentCardFragmentParameters>(false) {
            override fun put(
                bundle: Bundle,
                key: String,
                value: StudentCardFragmentParameters,
            ) {
                bundle.putParcelable(key, value)
            }

            override fun get(
                bundle: Bundle,
                key: String,
            ): StudentCardFragmentParameters {
                // OsUtils.isPostTiramisu() selects between the class-typed and the deprecated
                // getParcelable overloads. Both read the same Parcelable written by put, and an
                // absent key throws IllegalArgumentException.
                if (OsUtils.isPostTiramisu()) {
                    return bundle
                        .getParcelable(
                            key,
                            StudentCardFragmentParameters::class.java,
                        )
                        ?: throw IllegalArgumentException("$key from bundle cannot be parse to StudentCardFragmentParameters")
                }

                @Suppress("DEPRECATION")
                return bundle
                    .getParcelable(key)
                    ?: throw IllegalArgumentException("$key from bundle cannot be parse to StudentCardFragmentParameters")
            }

            // Reads the route JSON with a lenient Moshi adapter; a literal null throws instead of
            // being returned.
            override fun parseValue(value: String): StudentCardFragmentParameters =
                JsonHelper.moshi
                    .adapter(StudentCardFragmentParameters::class.java)
                    .lenient()
                    .fromJson(value)
                    ?: throw IllegalArgumentException("value cannot be parse to StudentCardFragmentParameters")

            override val name: String = "student_card_fragment_parameters"
        }

    override fun generateUri(params: StudentCardFragmentParameters): String {
        return "$baseRoute/${params.convertToUri()}"
    }
}
