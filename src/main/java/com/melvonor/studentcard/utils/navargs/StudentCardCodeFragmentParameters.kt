/*
 * Carries the remote config, login config and fragment type into StudentCardCodeFragment, both as
 * a Parcelable for Bundles and as a Moshi JSON class for routes.
 */
package com.melvonor.studentcard.utils.navargs

import android.net.Uri
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.presentation.NavigationParameters
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.studentcard.presentation.StudentCardCodeFragment
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class StudentCardCodeFragmentParameters(
    val remoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val fragmentType: StudentCardCodeFragment.Type,
) : NavigationParameters() {
    /**
     * Writes the whole object as JSON, then Uri.encode escapes slashes and braces so the JSON
     * stays one route segment.
     */
    override fun convertToUri(): String {
        return Uri.encode(
            JsonHelper.moshi
                .adapter(StudentCardCodeFragmentParameters::class.java)
                .lenient()
                .toJson(this),
        )
    }
}
