/*
 * Routes the calendar screen, reusing the list's parameter type and nav type.
 */
package com.melvonor.planning.utils.navargs

import android.os.Bundle
import com.melvonor.core.navigation.FeatureNavigator

object PlanningCalendarFragmentNavigator : FeatureNavigator<PlanningFragmentParameters> {
    override val argName = "planning_calendar_args"
    override val baseRoute = "planning_calendar"
    override val navType = PlanningListFragmentNavigator.navType

    override fun generateUri(params: PlanningFragmentParameters) = "$baseRoute/${params.convertToUri()}"

    /**
     * A forced load then asks for a fresh answer instead of the cache.
     */
    override fun getParams(bundle: Bundle) = super.getParams(bundle).forced()
}
