package com.melvonor.planning.utils.navargs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.fragment
import com.melvonor.planning.presentation.PlanningDetailFragment
import com.melvonor.planning.presentation.PlanningListFragment
import com.melvonor.planning.presentation.PlanningNotificationFragment

/**
 * Registers the planning destinations under [title]; the list opens with [baseParams] when its
 * route carries none.
 */
fun NavGraphBuilder.planningFeature(title: String, baseParams: PlanningFragmentParameters) {
    fragment<PlanningListFragment>(PlanningListFragmentNavigator.urlWithArgName) {
        label = title
        argument(PlanningListFragmentNavigator.argName) {
            type = PlanningListFragmentNavigator.navType
            defaultValue = baseParams
        }
    }
    fragment<PlanningDetailFragment>(PlanningDetailFragmentNavigator.urlWithArgName) {
        label = title
        argument(PlanningDetailFragmentNavigator.argName) { type = PlanningDetailFragmentNavigator.navType }
    }
    fragment<PlanningNotificationFragment>(PlanningNotificationFragmentNavigator.urlWithArgName) {
        label = title
        argument(PlanningNotificationFragmentNavigator.argName) { type = NavType.StringType }
    }
}
