/*
 * Ties the quick access contact list parameters type to its argument name and route name, for the
 * nav graph and callers that open that screen.
 */
package com.melvonor.quickaccessdirectory.presentation.utils.navargs.navigator

import com.melvonor.core.navigation.ParcelableFeatureNavigator
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.parameters.QuickAccessContactListFragmentParameters

object QuickAccessContactListFragmentNavigator : ParcelableFeatureNavigator<QuickAccessContactListFragmentParameters>(
    QuickAccessContactListFragmentParameters::class.java, "quickaccess_contact_list_args", "quickaccess_contact_list"
)
