package com.melvonor.core.navigation

import android.os.Bundle
import androidx.core.view.forEach
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

/**
 * Like NavigationUI's setup, but a selected item starts from a fresh back stack: the stack is
 * popped to the start destination without saving the left tab's state, and reselecting an item
 * goes back to its first screen. The menu item ids must be the destination ids.
 */
fun NavigationBarView.setupWithNavControllerWithResetBackStack(navController: NavController) {
    setOnItemSelectedListener { item ->
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(navController.graph.findStartDestination().id, inclusive = false, saveState = false)
            .build()
        try {
            // navigate throws IllegalArgumentException when the item id is no destination of the
            // graph. Returning false leaves the item unselected.
            navController.navigate(item.itemId, null, options)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }
    // Pops back to the tab's own destination and keeps it (inclusive false). Nothing happens when
    // that destination is not on the stack.
    setOnItemReselectedListener { item -> navController.popBackStack(item.itemId, false) }
    // Weak, so the controller's listener does not keep the view alive. Once the view is gone, the
    // listener removes itself at the next change.
    val viewReference = WeakReference(this)
    navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
        ) {
            val view = viewReference.get()
                ?: return controller.removeOnDestinationChangedListener(this)
            // A destination inside a tab's nested graph still checks that tab, since its hierarchy
            // includes the parent graphs.
            view.menu.forEach { item ->
                if (destination.hierarchy.any { it.id == item.itemId }) item.isChecked = true
            }
        }
    })
}
