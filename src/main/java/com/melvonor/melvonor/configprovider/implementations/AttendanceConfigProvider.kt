/*
 * Builds the attendance screen's navigation arguments from fixed API settings and the current
 * login config; generateUri turns them into the route. navParameters is a getter, so each read,
 * including the one in generateUri, builds a new object and reads the login config again.
 */
package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import com.melvonor.attendance.presentation.models.AttendanceType
import com.melvonor.attendance.utils.navargs.AttendanceFragmentNavigator
import com.melvonor.attendance.utils.navargs.AttendanceFragmentParameters
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl

/**
 * Builds the attendance screen's arguments: both tabs on the screen, the unjustified one on the
 * dashboard.
 */
class AttendanceConfigProvider(context: Context) : ConfigProviderAbstractImpl(context) {

    override val navParameters: AttendanceFragmentParameters
        get() = AttendanceFragmentParameters(
            remoteConfigObject = RemoteConfigObject(
                apiUrl = ATTENDANCE_API_URL,
                path = ATTENDANCE_PATH,
                maxStale = ATTENDANCE_MAX_STALE
            ),
            loginConfig = LoginConfigProvider(this).getLoginConfig(),
            arrayType = TABS_ATTENDANCE
        )

    override fun generateUri(): String = AttendanceFragmentNavigator.generateUri(navParameters)

    companion object {
        const val ATTENDANCE_API_URL = "https://api.vendor.example/client/"
        const val ATTENDANCE_PATH = "attendance"
        const val ATTENDANCE_MAX_STALE = 0

        val TABS_ATTENDANCE = listOf(AttendanceType.JUSTIFIED, AttendanceType.UNJUSTIFIED)
        // Only the unjustified tab. navParameters uses the two-tab list instead.
        val TABS_ATTENDANCE_DASHBOARD = listOf(AttendanceType.UNJUSTIFIED)
    }
}
