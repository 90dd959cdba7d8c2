package com.melvonor.grades.utils.navargs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.fragment
import com.melvonor.grades.presentation.GradesNotificationFragment

/**
 * Registers the grades notification screen under [title]; its argument is the notification's data.
 */
fun NavGraphBuilder.gradesFeature(title: String) {
    // The route must carry argName, so the fragment finds its data under the same key.
    fragment<GradesNotificationFragment>(GradesNotificationFragmentNavigator.urlWithArgName) {
        label = title
        argument(GradesNotificationFragmentNavigator.argName) { type = NavType.StringType }
    }
}
