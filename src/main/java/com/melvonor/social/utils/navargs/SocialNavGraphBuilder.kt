package com.melvonor.social.utils.navargs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import com.melvonor.social.presentation.SocialFragment

/**
 * Registers the social screen under [title]. Its argument may be left out (a menu item opening
 * the destination by id): the screen then takes the app's SocialConfigProvider parameters.
 */
fun NavGraphBuilder.socialFragment(title: String) {
    fragment<SocialFragment>(SocialFragmentNavigator.urlWithArgName) {
        label = title
        argument(SocialFragmentNavigator.argName) {
            type = SocialFragmentNavigator.navType
            nullable = true
        }
    }
}
