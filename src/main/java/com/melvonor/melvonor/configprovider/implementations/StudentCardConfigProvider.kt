/*
 * Supplies the student card screen with its navigation parameters and URI. navParameters is
 * recomputed on each read and combines a fixed remote config for the card generation endpoint, a
 * new login config, an enabled QR code, CODE_128 barcodes and the school logo drawable.
 * generateUri hands these parameters to StudentCardFragmentNavigator.
 */
package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import com.melvonor.melvonor.R
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.studentcard.utils.navargs.StudentCardFragmentNavigator
import com.melvonor.studentcard.utils.navargs.StudentCardFragmentParameters
import com.google.zxing.BarcodeFormat
import java.util.concurrent.TimeUnit

class StudentCardConfigProvider(context: Context) : ConfigProviderAbstractImpl(context) {

    private fun getRemoteConfig(): RemoteConfigObject {
        return RemoteConfigObject(
            apiUrl = STUDENT_CARD_API_URL,
            path = STUDENT_CARD_PATH,
            maxStale = STUDENT_CARD_MAX_STALE
        )
    }

    override val navParameters: StudentCardFragmentParameters get() {
        return StudentCardFragmentParameters(
            remoteConfigObject = getRemoteConfig(),
            loginConfig = LoginConfigProvider(this).getLoginConfig(),
            enableQrCode = true,
            barcodeType = BarcodeFormat.CODE_128,
            logo = R.drawable.logo_school
        )
    }

    override fun generateUri(): String {
        return StudentCardFragmentNavigator.generateUri(navParameters)
    }

    companion object {
        const val STUDENT_CARD_API_URL = "https://api.vendor.example/client/"
        const val STUDENT_CARD_PATH = "idcard/generate"

        /**
         * Evaluates to 0, since TimeUnit.SECONDS.toMillis(0) is 0 ms and toInt keeps it at 0.
         * Unlike the other providers, this limit is a constant and is not looked up with
         * findMaxStaleFromId.
         */
        val STUDENT_CARD_MAX_STALE = TimeUnit.SECONDS.toMillis(0).toInt()
    }
}
