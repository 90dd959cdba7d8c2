package com.melvonor.core.navigation

import android.os.Bundle
import androidx.navigation.NavType

/**
 * Route and argument of a destination whose parameters [P] travel as one argument.
 */
interface FeatureNavigator<P> {
    val argName: String
    val baseRoute: String
    val navType: NavType<P>

    /**
     * The result must match urlWithArgName: baseRoute, a slash, then the parameters as one path
     * segment.
     */
    fun generateUri(params: P): String

    /** The route pattern the destination is registered under, with the argument placeholder. */
    val urlWithArgName: String
        get() = "$baseRoute/{$argName}"

    /** The parameters from a destination's arguments bundle. */
    fun getParams(bundle: Bundle): P =
        navType[bundle, argName] ?: throw IllegalArgumentException("$argName missing from bundle")
}
