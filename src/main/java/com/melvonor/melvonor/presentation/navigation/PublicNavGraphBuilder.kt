/*
 * Builds the navigation graph for the signed-out state, which starts on the knowledge base. It
 * follows the same create-then-assign pattern as the signed-in builder, but it adds the login
 * feature and registers fewer destinations. It has no dashboard, planning, notification center,
 * attendance, grades or student card routes. Labels and parameters come from string resources and
 * config providers each time build runs.
 */
package com.melvonor.melvonor.presentation.navigation

import android.content.Context

import androidx.navigation.NavController
import androidx.navigation.createGraph

import com.melvonor.melvonor.configprovider.implementations.CguConfigProvider
import com.melvonor.melvonor.configprovider.implementations.KnowledgebaseConfigProvider
import com.melvonor.melvonor.configprovider.implementations.LoginConfigProvider
import com.melvonor.melvonor.configprovider.implementations.OtherServicesConfigProvider
import com.melvonor.melvonor.configprovider.implementations.SettingsConfigProvider
import com.melvonor.core.R
import com.melvonor.core.navigation.ActivityNavGraphBuilder
import com.melvonor.core.settings.utils.navargs.settingsFeature
import com.melvonor.feature.cgu.utils.navargs.cguFragment
import com.melvonor.knowledgebase.utils.navargs.KnowledgebaseFragmentNavigator
import com.melvonor.knowledgebase.utils.navargs.knowledgebaseFeature
import com.melvonor.lib.webview.internalWebviewFragment
import com.melvonor.login.utils.navargs.loginFeature
import com.melvonor.messaging.presentation.utils.navargs.messagingFeature
import com.melvonor.otherservices.utils.navargs.otherServicesFragment
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.quickaccessDirectoryFeature
import com.melvonor.social.utils.navargs.socialFragment
import com.melvonor.webview.utils.navargs.webviewsFragment

object PublicNavGraphBuilder : ActivityNavGraphBuilder {

    /**
     * This route must match a destination that knowledgebaseFeature registers in the block below,
     * otherwise installing the graph fails for lack of a start destination.
     */
    override fun getStartDestination(context: Context) = KnowledgebaseFragmentNavigator.urlWithArgName

    override fun build(context: Context, navController: NavController) {
        val graph = navController
            .createGraph(
                startDestination = getStartDestination(context)
            ) {
                knowledgebaseFeature(
                    title = context.getString(R.string.knowledgebase_label),
                    navParameters = KnowledgebaseConfigProvider(context).navParameters
                )

                // No signedIn argument is passed here, unlike the signed-in graph, so the
                // provider's constructor default applies.
                otherServicesFragment(
                    title = context.getString(R.string.other_services_label),
                    navParameters = OtherServicesConfigProvider(context).navParameters
                )

                val cguTitle = context.getString(com.melvonor.feature.cgu.R.string.cgu_key)
                // These are the same CGU parameters as in the signed-in graph: inside run, this is
                // the CguConfigProvider, and copy turns showLogin on and points loginUri at the
                // login feature's URI.
                val cguNavParameters = CguConfigProvider(context).run { baseNavParameters.copy(showLogin = true, loginUri = LoginConfigProvider(this).generateUri()) }
                cguFragment(
                    title = cguTitle,
                    navParameters = cguNavParameters
                )

                // Only the signed-out graph registers the login feature, so any login deep link
                // resolves only while this graph is installed.
                loginFeature(title = context.getString(R.string.login_label))
                messagingFeature(title = context.getString(R.string.messaging_label))
                quickaccessDirectoryFeature(title = context.getString(R.string.directory_label))
                settingsFeature(
                    title = context.getString(R.string.settings_label),
                    navParameters = SettingsConfigProvider(context).navParameters,
                    logoutDeeplinkHost = "logout"
                )
                socialFragment(title = context.getString(R.string.social_label))
                webviewsFragment(title = context.getString(R.string.webview_label))
                internalWebviewFragment()
            }

        // Setting the graph replaces whatever graph the controller held, including the signed-in
        // one, so only the destinations declared above can then be reached.
        navController.graph = graph
    }
}
