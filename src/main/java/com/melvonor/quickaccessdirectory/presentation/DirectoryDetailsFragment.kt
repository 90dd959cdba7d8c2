/*
 * Directory details screen that passes a tapped location string to the core goToGoogleMaps
 * extension on its context.
 */
package com.melvonor.quickaccessdirectory.presentation

import com.melvonor.core.presentation.extensions.goToGoogleMaps

class DirectoryDetailsFragment : BaseDirectoryDetailsFragment() {
    override fun onLocationClick(location: String) {
        requireContext().goToGoogleMaps(location)
    }
}
