/*
 * Routes the event detail screen, its parameters and event encoded as JSON into the route.
 */
package com.melvonor.planning.utils.navargs

import androidx.navigation.NavType
import com.melvonor.core.navigation.FeatureNavigator

object PlanningDetailFragmentNavigator : FeatureNavigator<PlanningDetailFragmentParameters> {
    override val argName = "planning_detail_args"
    override val baseRoute = "planning_detail"
    /**
     * Parcelable in bundles, parsed leniently from route JSON; unparsable JSON throws.
     */
    override val navType: NavType<PlanningDetailFragmentParameters> =
        PlanningNavType(PlanningDetailFragmentParameters::class.java)

    override fun generateUri(params: PlanningDetailFragmentParameters) = "$baseRoute/${params.convertToUri()}"
}
