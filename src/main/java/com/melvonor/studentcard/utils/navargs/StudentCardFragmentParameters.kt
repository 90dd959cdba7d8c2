/*
 * Holds what the student card screen needs: configs, whether a QR code is shown, an optional ZXing
 * barcode format, a logo as an Int and an optional logoUri that defaults to null. It is parcelable
 * for Bundles and JSON-serializable for routes.
 */
package com.melvonor.studentcard.utils.navargs

import android.net.Uri
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.presentation.NavigationParameters
import com.melvonor.login.data.dataremote.LoginConfig
import com.google.zxing.BarcodeFormat
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class StudentCardFragmentParameters(
    val remoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val enableQrCode: Boolean,
    val barcodeType: BarcodeFormat?,
    val logo: Int,
    val logoUri: String? = null,
) : NavigationParameters() {
    /**
     * Produces the route segment as percent-encoded lenient JSON of every field, nulls included.
     */
    override fun convertToUri(): String {
        return Uri.encode(
            JsonHelper.moshi
                .adapter(StudentCardFragmentParameters::class.java)
                .lenient()
                .toJson(this),
        )
    }
}
