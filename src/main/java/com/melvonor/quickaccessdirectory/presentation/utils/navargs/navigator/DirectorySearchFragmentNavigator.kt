/*
 * Ties the directory search parameters type to its argument name and route name, which the nav
 * graph and DirectoryScreen both use.
 */
package com.melvonor.quickaccessdirectory.presentation.utils.navargs.navigator

import com.melvonor.core.navigation.ParcelableFeatureNavigator
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.parameters.DirectorySearchFragmentParameters

object DirectorySearchFragmentNavigator : ParcelableFeatureNavigator<DirectorySearchFragmentParameters>(
    DirectorySearchFragmentParameters::class.java, "directory_search_args", "directory_search"
)
