/*
 * Wires the feature into a Navigation graph. It registers five fragment destinations, each with a
 * route and a single argument described by its ParcelableFeatureNavigator, and supplies default
 * parameters for the entry screen. quickaccessDirectoryFeature is called on a NavGraphBuilder, and
 * every destination gets the same label. Only the entry screen's argument has a default value; the
 * other four take their parameters from the URI they are opened with, as DirectoryScreen builds
 * them.
 */
package com.melvonor.quickaccessdirectory.presentation.utils.navargs

import androidx.fragment.app.Fragment
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.get
import com.melvonor.core.R
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.quickaccessdirectory.presentation.DirectoryDetailsFragment
import com.melvonor.quickaccessdirectory.presentation.DirectorySearchFragment
import com.melvonor.quickaccessdirectory.presentation.QuickAccessContactDetailsFragment
import com.melvonor.quickaccessdirectory.presentation.QuickAccessContactListFragment
import com.melvonor.quickaccessdirectory.presentation.QuickAccessDirectoryFragment
import com.melvonor.quickaccessdirectory.presentation.models.QuickAccessDirectoryFragmentType
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.navigator.DirectoryDetailsFragmentNavigator
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.navigator.DirectorySearchFragmentNavigator
import com.melvonor.core.navigation.ParcelableFeatureNavigator
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.navigator.QuickAccessContactDetailsFragmentNavigator
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.navigator.QuickAccessContactListFragmentNavigator
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.navigator.QuickAccessDirectoryFragmentNavigator
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.parameters.QuickAccessDirectoryFragmentParameters
import kotlin.reflect.KClass

/** The client API the feature reads: quick access under [QUICKACCESS_PATH], the directory under [DIRECTORY_PATH]. */
const val QUICKACCESS_DIRECTORY_API_URL = "https://api.vendor.example/client/"
/**
 * Both remote configs share the base URL and differ only in this path segment.
 */
const val QUICKACCESS_PATH = "quickaccess"
const val DIRECTORY_PATH = "directory"

/**
 * The screen's parameters when the graph gives none: both tabs, the school's client API and
 * sign-in server, the person placeholder as the contacts' image.
 */
val defaultQuickAccessDirectoryParameters = QuickAccessDirectoryFragmentParameters(
    remoteConfigObject = RemoteConfigObject(QUICKACCESS_DIRECTORY_API_URL, QUICKACCESS_PATH, maxStale = 0),
    remoteConfigDirectoryObject = RemoteConfigObject(QUICKACCESS_DIRECTORY_API_URL, DIRECTORY_PATH, maxStale = 0),
    loginConfig = LoginConfig(
        urlAccess = QUICKACCESS_DIRECTORY_API_URL,
        authorizeUrl = "https://login.vendor.example/oauth2/authorize",
        tokenUrl = "https://login.vendor.example/oauth2/token",
        clientId = "melvonor-app",
        redirectUri = "com.melvonor.melvonor://oauth2/callback"
    ),
    tabs = listOf(QuickAccessDirectoryFragmentType.CONTACT, QuickAccessDirectoryFragmentType.SEARCH),
    image = R.drawable.ic_person
)

/**
 * Registers the quick access and directory screen (its route argument defaults to
 * [navParameters], so a menu item can open it by id) and the screens it opens, all under [title].
 */
fun NavGraphBuilder.quickaccessDirectoryFeature(
    title: String,
    navParameters: QuickAccessDirectoryFragmentParameters = defaultQuickAccessDirectoryParameters
) {
    // Only the entry screen passes navParameters, so it is the only destination whose argument has
    // a default.
    featureFragment(QuickAccessDirectoryFragment::class, QuickAccessDirectoryFragmentNavigator, title, navParameters)
    featureFragment(QuickAccessContactListFragment::class, QuickAccessContactListFragmentNavigator, title)
    featureFragment(QuickAccessContactDetailsFragment::class, QuickAccessContactDetailsFragmentNavigator, title)
    featureFragment(DirectorySearchFragment::class, DirectorySearchFragmentNavigator, title)
    featureFragment(DirectoryDetailsFragment::class, DirectoryDetailsFragmentNavigator, title)
}

private fun NavGraphBuilder.featureFragment(
    fragment: KClass<out Fragment>,
    navigator: ParcelableFeatureNavigator<*>,
    label: String,
    defaultValue: Any? = null
) {
    // The route is the navigator's urlWithArgName, and the destination instantiates the given
    // fragment class. provider[FragmentNavigator::class] throws unless the graph's navigator
    // provider has a FragmentNavigator registered, as a NavHostFragment does.
    val builder = FragmentNavigatorDestinationBuilder(provider[FragmentNavigator::class], navigator.urlWithArgName, fragment)
    builder.label = label
    // Declares the navigator's argument name with its NavType. The default is set only when one is
    // given, so a null defaultValue leaves the argument without a default rather than defaulting
    // it to null.
    builder.argument(navigator.argName) {
        type = navigator.navType
        defaultValue?.let { this.defaultValue = it }
    }
    // Adds the built destination to the graph being built; without this call, the settings above
    // go nowhere.
    destination(builder)
}
