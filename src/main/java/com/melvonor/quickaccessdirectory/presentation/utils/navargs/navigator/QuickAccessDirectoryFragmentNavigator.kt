/*
 * Ties the entry screen's parameters type to its argument name and route name, under which the nav
 * graph registers its default parameters.
 */
package com.melvonor.quickaccessdirectory.presentation.utils.navargs.navigator

import com.melvonor.core.navigation.ParcelableFeatureNavigator
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.parameters.QuickAccessDirectoryFragmentParameters

object QuickAccessDirectoryFragmentNavigator : ParcelableFeatureNavigator<QuickAccessDirectoryFragmentParameters>(
    QuickAccessDirectoryFragmentParameters::class.java, "quickaccess_directory_args", "quickaccess_directory"
)
