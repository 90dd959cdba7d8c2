/*
 * Builds the navigation graph for the signed-in state, which starts on the dashboard and registers
 * the feature destinations reachable after login. build creates the graph through createGraph and
 * reads labels and navigation parameters from string resources and config providers while the
 * graph is being built. It then assigns the graph to the NavController. Feature modules add their
 * own destinations through extension functions on the graph builder, and only the dashboard and
 * the notification center are declared here directly.
 */
package com.melvonor.melvonor.presentation.navigation

import android.content.Context

import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment

import com.melvonor.melvonor.configprovider.implementations.CguConfigProvider
import com.melvonor.melvonor.configprovider.implementations.DashboardConfigProvider
import com.melvonor.melvonor.configprovider.implementations.KnowledgebaseConfigProvider
import com.melvonor.melvonor.configprovider.implementations.LoginConfigProvider
import com.melvonor.melvonor.configprovider.implementations.OtherServicesConfigProvider
import com.melvonor.melvonor.configprovider.implementations.PlanningConfigProvider
import com.melvonor.melvonor.configprovider.implementations.SettingsConfigProvider
import com.melvonor.melvonor.presentation.fragments.DashboardFragment
import com.melvonor.melvonor.presentation.fragments.NotificationCenterFragment
import com.melvonor.attendance.utils.navargs.attendanceFeature
import com.melvonor.core.R
import com.melvonor.core.navigation.ActivityNavGraphBuilder
import com.melvonor.core.settings.utils.navargs.settingsFeature
import com.melvonor.dashboard.utils.navargs.DashboardFragmentNavigator
import com.melvonor.dashboard.utils.navargs.DashboardFragmentParameters
import com.melvonor.feature.cgu.utils.navargs.cguFragment
import com.melvonor.grades.utils.navargs.gradesFeature
import com.melvonor.knowledgebase.utils.navargs.knowledgebaseFeature
import com.melvonor.lib.webview.internalWebviewFragment
import com.melvonor.messaging.presentation.utils.navargs.messagingFeature
import com.melvonor.otherservices.utils.navargs.otherServicesFragment
import com.melvonor.planning.utils.navargs.planningFeature
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.quickaccessDirectoryFeature
import com.melvonor.social.utils.navargs.socialFragment
import com.melvonor.studentcard.utils.navargs.studentCardFragment
import com.melvonor.webview.utils.navargs.webviewsFragment

object PrivateNavGraphBuilder : ActivityNavGraphBuilder {

    /**
     * The start destination and the DashboardFragment route both come from urlWithArgName, so
     * they always match. Changing one without the other leaves the graph without its start
     * destination.
     */
    override fun getStartDestination(context: Context) = DashboardFragmentNavigator.urlWithArgName

    @Suppress("LongMethod")
    override fun build(context: Context, navController: NavController) {
        // Navigation checks the start route against the destinations declared in this block when
        // the graph is installed, so the dashboard destination below must stay registered.
        val graph = navController
            .createGraph(
                startDestination = getStartDestination(context)
            ) {
                // Labels and config parameters are resolved once, when build runs, and stored in
                // the graph. A later change to resources or configuration only takes effect after
                // build is called again.
                val dashboardLabel = context.getString(R.string.dashboard_label)
                val dashboardNavParameters = DashboardConfigProvider(context).navParameters
                fragment<DashboardFragment>(DashboardFragmentNavigator.urlWithArgName) {
                    label = dashboardLabel
                    // Dashboard configuration is passed as the default value of the route argument
                    argument(DashboardFragmentNavigator.argName) {
                        // ParcelableType refuses, at construction, any class that is neither
                        // Parcelable nor Serializable, so DashboardFragmentParameters must stay
                        // one of the two for the default value to be stored.
                        type = NavType.ParcelableType(DashboardFragmentParameters::class.java)
                        defaultValue = dashboardNavParameters
                    }
                }

                planningFeature(
                    title = context.getString(com.melvonor.planning.R.string.planning_label),
                    baseParams = PlanningConfigProvider(context).navParameters
                )

                knowledgebaseFeature(
                    title = context.getString(R.string.knowledgebase_label),
                    navParameters = KnowledgebaseConfigProvider(context).navParameters
                )

                val notificationCenterLabel = context.getString(R.string.notification_center_label)
                // The route is a literal string rather than coming from a navigator object, so any
                // navigation to the notification center must use exactly "notification_center".
                fragment<NotificationCenterFragment>("notification_center") {
                    label = notificationCenterLabel
                }

                // This graph passes signedIn = true, while the signed-out graph relies on the
                // constructor's default for that parameter.
                otherServicesFragment(
                    title = context.getString(R.string.other_services_label),
                    navParameters = OtherServicesConfigProvider(context, signedIn = true).navParameters
                )

                val cguTitle = context.getString(com.melvonor.feature.cgu.R.string.cgu_key)
                // Inside run, this is the CguConfigProvider, so LoginConfigProvider is built from
                // that provider and not directly from context. copy keeps the base parameters and
                // sets only showLogin and loginUri.
                val cguNavParameters = CguConfigProvider(context).run { baseNavParameters.copy(showLogin = true, loginUri = LoginConfigProvider(this).generateUri()) }
                cguFragment(
                    title = cguTitle,
                    navParameters = cguNavParameters
                )
                attendanceFeature(label = context.getString(com.melvonor.attendance.R.string.attendance_label))
                gradesFeature(title = context.getString(com.melvonor.grades.R.string.grade_label))
                messagingFeature(title = context.getString(R.string.messaging_label))
                quickaccessDirectoryFeature(title = context.getString(R.string.directory_label))
                // Both graphs give settings the same logout deep-link host, "logout".
                settingsFeature(
                    title = context.getString(R.string.settings_label),
                    navParameters = SettingsConfigProvider(context).navParameters,
                    logoutDeeplinkHost = "logout"
                )
                socialFragment(title = context.getString(R.string.social_label))
                studentCardFragment(label = context.getString(R.string.student_card_label))
                webviewsFragment(title = context.getString(R.string.webview_label))
                internalWebviewFragment()
            }
        // Assigning the graph installs it on the controller, and until this line nothing built
        // above is reachable.
        navController.graph = graph
    }
}
