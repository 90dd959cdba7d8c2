/*
 * Supplies the planning list screen's arguments and its route URI. The planning and its groups are
 * read from two paths of one API URL, both with the same max-stale. Requests use the sign-in
 * settings from LoginConfigProvider. The countlyId value is read from the BsbApplication that is
 * reached through this context.
 */
package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.melvonor.BsbApplication
import com.melvonor.melvonor.R
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.planning.utils.navargs.PlanningFragmentParameters
import com.melvonor.planning.utils.navargs.PlanningListFragmentNavigator
import java.util.concurrent.TimeUnit

/**
 * Builds the planning screens' arguments: the planning and its groups on the client API, the
 * school's logo as the events' picture, and notifications for the coming week.
 */
class PlanningConfigProvider(context: Context) : ConfigProviderAbstractImpl(context) {

    /**
     * Past events are excluded, at most MAX_GROUPS_SELECTION groups can be selected, and
     * notifications are limited to MAX_DAYS_NOTIFICATION days.
     */
    override val navParameters: PlanningFragmentParameters
        get() = PlanningFragmentParameters(
            remoteConfigObject = RemoteConfigObject(apiUrl = PLANNING_API_URL, path = PLANNING_PATH, maxStale = PLANNING_MAX_STALE),
            remoteGroupsConfigObject = RemoteConfigObject(apiUrl = PLANNING_API_URL, path = GROUPS_PATH, maxStale = PLANNING_MAX_STALE),
            loginConfig = LoginConfigProvider(this).getLoginConfig(),
            maxGroupsSelection = MAX_GROUPS_SELECTION,
            allowPastEvent = false,
            maxDaysNotification = MAX_DAYS_NOTIFICATION,
            countlyId = BsbApplication.getInstanceFrom(this).getPrivateCountlyAppId(),
            image = R.drawable.logo_school
        )

    override fun generateUri(): String = PlanningListFragmentNavigator.generateUri(navParameters)

    companion object {
        const val PLANNING_API_URL = "https://api.vendor.example/client/"
        const val PLANNING_PATH = "planning"
        const val GROUPS_PATH = "planning_groups"
        // This cannot be const because it is computed at runtime. TimeUnit.MINUTES.toMillis(15)
        // gives 900000 ms, which fits in an Int, so toInt() loses nothing.
        val PLANNING_MAX_STALE = TimeUnit.MINUTES.toMillis(15).toInt()
        const val MAX_GROUPS_SELECTION = 3
        const val MAX_DAYS_NOTIFICATION = 7
    }
}
