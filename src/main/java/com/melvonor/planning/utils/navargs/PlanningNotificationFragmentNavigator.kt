/*
 * Sets the notification screen's argument name and base route; the rest is
 * FeatureNotificationNavigator's.
 */
package com.melvonor.planning.utils.navargs

import com.melvonor.core.navigation.FeatureNotificationNavigator

object PlanningNotificationFragmentNavigator : FeatureNotificationNavigator() {
    override val argName = "planning_notification_args"
    override val baseRoute = "planning_notification"
}
