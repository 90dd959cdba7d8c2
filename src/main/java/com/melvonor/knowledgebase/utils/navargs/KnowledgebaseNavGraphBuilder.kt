package com.melvonor.knowledgebase.utils.navargs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import com.melvonor.knowledgebase.presentation.KnowledgebaseFragment

/**
 * Registers the knowledge base under [title]; [navParameters] are the default arguments, used
 * when the bare route (the start destination, a bottom bar item) is opened.
 */
fun NavGraphBuilder.knowledgebaseFeature(title: String, navParameters: KnowledgebaseFragmentParameters) {
    // The route carries the argument placeholder, so the parameters may also come as JSON in the
    // route.
    fragment<KnowledgebaseFragment>(KnowledgebaseFragmentNavigator.urlWithArgName) {
        label = title
        argument(KnowledgebaseFragmentNavigator.argName) {
            type = KnowledgebaseFragmentNavigator.navType
            // A route that brings its own argument replaces this default.
            defaultValue = navParameters
        }
    }
}
