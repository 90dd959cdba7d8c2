package com.melvonor.planning.utils.navargs

import android.os.Bundle
import androidx.navigation.NavType
import com.melvonor.core.navigation.FeatureNavigator
import com.melvonor.core.navigation.FeatureNotificationNavigator

object PlanningListFragmentNavigator : FeatureNavigator<PlanningFragmentParameters> {
    override val argName = "planning_list_args"
    override val baseRoute = "planning_list"
    override val navType: NavType<PlanningFragmentParameters> = PlanningNavType(PlanningFragmentParameters::class.java)

    override fun generateUri(params: PlanningFragmentParameters) = "$baseRoute/${params.convertToUri()}"

    override fun getParams(bundle: Bundle) = super.getParams(bundle).forced()
}

object PlanningCalendarFragmentNavigator : FeatureNavigator<PlanningFragmentParameters> {
    override val argName = "planning_calendar_args"
    override val baseRoute = "planning_calendar"
    override val navType = PlanningListFragmentNavigator.navType

    override fun generateUri(params: PlanningFragmentParameters) = "$baseRoute/${params.convertToUri()}"

    override fun getParams(bundle: Bundle) = super.getParams(bundle).forced()
}

object PlanningDetailFragmentNavigator : FeatureNavigator<PlanningDetailFragmentParameters> {
    override val argName = "planning_detail_args"
    override val baseRoute = "planning_detail"
    override val navType: NavType<PlanningDetailFragmentParameters> =
        PlanningNavType(PlanningDetailFragmentParameters::class.java)

    override fun generateUri(params: PlanningDetailFragmentParameters) = "$baseRoute/${params.convertToUri()}"
}

object PlanningNotificationFragmentNavigator : FeatureNotificationNavigator() {
    override val argName = "planning_notification_args"
    override val baseRoute = "planning_notification"
}
