/*
 * Routes the list screen; the calendar reuses this nav type, so both screens read the same
 * parameters.
 */
package com.melvonor.planning.utils.navargs

import android.os.Bundle
import androidx.navigation.NavType
import com.melvonor.core.navigation.FeatureNavigator

object PlanningListFragmentNavigator : FeatureNavigator<PlanningFragmentParameters> {
    override val argName = "planning_list_args"
    override val baseRoute = "planning_list"
    override val navType: NavType<PlanningFragmentParameters> = PlanningNavType(PlanningFragmentParameters::class.java)

    override fun generateUri(params: PlanningFragmentParameters) = "$baseRoute/${params.convertToUri()}"

    /**
     * A set launchGenerateDataForce becomes maxStale 0, so no stale cached answer is accepted;
     * otherwise the parameters come back unchanged.
     */
    override fun getParams(bundle: Bundle) = super.getParams(bundle).forced()
}
