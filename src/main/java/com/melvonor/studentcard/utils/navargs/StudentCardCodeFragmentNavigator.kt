/*
 * Routes StudentCardCodeFragmentParameters through navigation. generateUri puts the encoded JSON
 * from convertToUri after baseRoute. The NavType stores the same object in a Bundle as a
 * Parcelable and rebuilds it from a JSON string in parseValue. argName is the key the argument
 * goes under.
 */
package com.melvonor.studentcard.utils.navargs

import android.os.Bundle
import androidx.navigation.NavType
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.navigation.FeatureNavigator
import com.melvonor.core.utils.OsUtils

object StudentCardCodeFragmentNavigator : FeatureNavigator<StudentCardCodeFragmentParameters> {
    override val argName: String = "student_card_code_args"
    override val baseRoute: String = "student_card_code"
    override val navType =
        object : NavType<StudentCardCodeFragmentParameters>(false) {
            override fun put(
                bundle: Bundle,
                key: String,
                value: StudentCardCodeFragmentParameters,
            ) {
                bundle.putParcelable(key, value)
            }

            override fun get(
                bundle: Bundle,
                key: String,
            ): StudentCardCodeFragmentParameters {
                // When OsUtils.isPostTiramisu() is true, the class-typed getParcelable overload is
                // used; otherwise the deprecated untyped one, whose type is inferred from the
                // return. A missing key throws IllegalArgumentException in either branch.
                if (OsUtils.isPostTiramisu()) {
                    return bundle
                        .getParcelable(
                            key,
                            StudentCardCodeFragmentParameters::class.java,
                        )
                        ?: throw IllegalArgumentException("$key from bundle cannot be parse to StudentCardCodeFragmentParameters")
                }

                @Suppress("DEPRECATION")
                return bundle
                    .getParcelable(key)
                    ?: throw IllegalArgumentException("$key from bundle cannot be parse to StudentCardCodeFragmentParameters")
            }

            // The lenient adapter reads JSON the strict reader would reject, and a JSON null
            // throws.
            override fun parseValue(value: String): StudentCardCodeFragmentParameters =
                JsonHelper.moshi
                    .adapter(StudentCardCodeFragmentParameters::class.java)
                    .lenient()
                    .fromJson(value)
                    ?: throw IllegalArgumentException("value cannot be parse to StudentCardCodeFragmentParameters")

            override val name: String = "student_card_code_fragment_parameters"
        }

    override fun generateUri(params: StudentCardCodeFragmentParameters): String {
        return "$baseRoute/${params.convertToUri()}"
    }
}
