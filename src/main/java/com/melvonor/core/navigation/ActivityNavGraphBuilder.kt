package com.melvonor.core.navigation

import android.content.Context
import androidx.navigation.NavController

/** Builds the navigation graph of an activity and names its start destination. */
interface ActivityNavGraphBuilder {
    fun getStartDestination(context: Context): String
    fun build(context: Context, navController: NavController)
}
