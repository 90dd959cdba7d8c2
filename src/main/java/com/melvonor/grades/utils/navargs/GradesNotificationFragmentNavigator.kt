/*
 * Names the route and argument key under which the grades notification screen and its data are
 * registered.
 */
package com.melvonor.grades.utils.navargs

import com.melvonor.core.navigation.FeatureNotificationNavigator

object GradesNotificationFragmentNavigator : FeatureNotificationNavigator() {
    override val argName: String = "grades_notification_args"
    override val baseRoute: String = "grades_notification"
}
