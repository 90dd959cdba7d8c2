package com.melvonor.social.utils.navargs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import com.melvonor.social.presentation.SocialFragment

/** Registers the social screen under [title]; its route carries [SocialFragmentParameters]. */
fun NavGraphBuilder.socialFragment(title: String) {
    // The argument under argName is read back with navType, so route and bundle carry the same
    // parameters.
    fragment<SocialFragment>(SocialFragmentNavigator.urlWithArgName) {
        label = title
        argument(SocialFragmentNavigator.argName) {
            type = SocialFragmentNavigator.navType
        }
    }
}
