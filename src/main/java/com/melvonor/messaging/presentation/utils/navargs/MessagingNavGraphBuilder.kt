package com.melvonor.messaging.presentation.utils.navargs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import com.melvonor.messaging.presentation.MessagingFragment

/** Registers the messaging screen; its route carries [MessagingFragmentParameters]. */
fun NavGraphBuilder.messagingFeature(title: String) {
    fragment<MessagingFragment>(MessagingFragmentNavigator.urlWithArgName) {
        label = title
        // No default value, so every route to this screen must carry the encoded parameters.
        argument(MessagingFragmentNavigator.argName) {
            type = MessagingFragmentNavigator.navType
        }
    }
}
