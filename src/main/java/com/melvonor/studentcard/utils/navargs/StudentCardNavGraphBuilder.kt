/*
 * Registers the student card screen as a fragment destination in a navigation graph, using the
 * route pattern from StudentCardFragmentNavigator, a caller-supplied label and one argument typed
 * by that navigator's navType.
 */
package com.melvonor.studentcard.utils.navargs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.get
import com.melvonor.studentcard.presentation.StudentCardFragment

fun NavGraphBuilder.studentCardFragment(
    label: String
) {
    // The provider lookup needs a FragmentNavigator already registered with the graph.
    val fragmentNavigator = provider[FragmentNavigator::class]
    val fragmentNavigatorDestinationBuilder = FragmentNavigatorDestinationBuilder(
        fragmentNavigator,
        StudentCardFragmentNavigator.urlWithArgName,
        StudentCardFragment::class
    )
    fragmentNavigatorDestinationBuilder.label = label
    fragmentNavigatorDestinationBuilder.argument(StudentCardFragmentNavigator.argName) {
        type = StudentCardFragmentNavigator.navType
    }
    destination(fragmentNavigatorDestinationBuilder)
}
