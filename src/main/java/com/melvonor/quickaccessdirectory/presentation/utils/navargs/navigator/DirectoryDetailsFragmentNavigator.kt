/*
 * Ties the directory details parameters type to its argument name and route name, which the nav
 * graph and DirectoryScreen both use.
 */
package com.melvonor.quickaccessdirectory.presentation.utils.navargs.navigator

import com.melvonor.core.navigation.ParcelableFeatureNavigator
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.parameters.DirectoryDetailsFragmentParameters

object DirectoryDetailsFragmentNavigator : ParcelableFeatureNavigator<DirectoryDetailsFragmentParameters>(
    DirectoryDetailsFragmentParameters::class.java, "directory_details_args", "directory_details"
)
