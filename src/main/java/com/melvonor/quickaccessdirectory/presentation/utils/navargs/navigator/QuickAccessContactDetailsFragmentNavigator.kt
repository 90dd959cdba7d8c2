package com.melvonor.quickaccessdirectory.presentation.utils.navargs.navigator

import com.melvonor.core.navigation.ParcelableFeatureNavigator
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.parameters.DirectoryDetailsFragmentParameters
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.parameters.DirectorySearchFragmentParameters
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.parameters.QuickAccessContactDetailsFragmentParameters
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.parameters.QuickAccessContactListFragmentParameters
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.parameters.QuickAccessDirectoryFragmentParameters

object QuickAccessDirectoryFragmentNavigator : ParcelableFeatureNavigator<QuickAccessDirectoryFragmentParameters>(
    QuickAccessDirectoryFragmentParameters::class.java, "quickaccess_directory_args", "quickaccess_directory"
)

object QuickAccessContactListFragmentNavigator : ParcelableFeatureNavigator<QuickAccessContactListFragmentParameters>(
    QuickAccessContactListFragmentParameters::class.java, "quickaccess_contact_list_args", "quickaccess_contact_list"
)

object QuickAccessContactDetailsFragmentNavigator : ParcelableFeatureNavigator<QuickAccessContactDetailsFragmentParameters>(
    QuickAccessContactDetailsFragmentParameters::class.java, "quickaccess_contact_details_args", "quickaccess_contact_details"
)

object DirectorySearchFragmentNavigator : ParcelableFeatureNavigator<DirectorySearchFragmentParameters>(
    DirectorySearchFragmentParameters::class.java, "directory_search_args", "directory_search"
)

object DirectoryDetailsFragmentNavigator : ParcelableFeatureNavigator<DirectoryDetailsFragmentParameters>(
    DirectoryDetailsFragmentParameters::class.java, "directory_details_args", "directory_details"
)
