package com.melvonor.planning.utils.navargs

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.core.os.BundleCompat
import androidx.navigation.NavType
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.presentation.NavigationParameters
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.planning.presentation.models.PlanningUi
import kotlinx.parcelize.Parcelize

/**
 * What every planning screen is configured with: where the planning and its groups are, the
 * sign-in, how many groups may be selected (none disables the filter), whether ended events stay on
 * the dashboard, its number of days, the Countly app, and the default [image] of an event with the
 * pictures by event picture key.
 */
interface PlanningFeatureParameters {
    val remoteConfigObject: RemoteConfigObject
    val remoteGroupsConfigObject: RemoteConfigObject
    val loginConfig: LoginConfig
    val maxGroupsSelection: Int
    val allowPastEvent: Boolean
    val maxDaysNotification: Int
    val countlyId: String
    @get:DrawableRes val image: Int
    /**
     * Null when the app gives no pictures by key.
     */
    val mapOfPictures: Map<String, Int>?
}

/**
 * The list and calendar screens' parameters: the dashboard shows [pageSize] events per page;
 * [launchGenerateDataForce] reloads the planning even within its maxStale (after a new group
 * selection).
 */
@Parcelize
data class PlanningFragmentParameters(
    override val remoteConfigObject: RemoteConfigObject,
    override val remoteGroupsConfigObject: RemoteConfigObject,
    override val loginConfig: LoginConfig,
    override val maxGroupsSelection: Int,
    override val allowPastEvent: Boolean,
    override val maxDaysNotification: Int,
    override val countlyId: String,
    override val image: Int,
    override val mapOfPictures: Map<String, Int>? = null,
    val pageSize: Int = Int.MAX_VALUE,
    val isDashboard: Boolean = false,
    val isEnabled: Boolean = true,
    val launchGenerateDataForce: Boolean = false
) : NavigationParameters(), PlanningFeatureParameters {

    /**
     * JSON, URI-encoded so it stays one route segment.
     */
    override fun convertToUri(): String = encode(this)

    /**
     * A forced load must pass the dispatcher's maxStale gate: its config then accepts no stale
     * answer.
     */
    internal fun forced() =
        if (launchGenerateDataForce) copy(remoteConfigObject = remoteConfigObject.copy(maxStale = 0)) else this
}

/**
 * The event detail's parameters: the feature's, with the event and its picture.
 */
@Parcelize
data class PlanningDetailFragmentParameters(
    override val remoteConfigObject: RemoteConfigObject,
    override val remoteGroupsConfigObject: RemoteConfigObject,
    override val loginConfig: LoginConfig,
    override val maxGroupsSelection: Int,
    override val allowPastEvent: Boolean,
    override val maxDaysNotification: Int,
    override val countlyId: String,
    override val image: Int,
    override val mapOfPictures: Map<String, Int>?,
    val planningUi: PlanningUi
) : NavigationParameters(), PlanningFeatureParameters {

    /**
     * Same encoding as the list's parameters, read back by PlanningNavType.parseValue.
     */
    override fun convertToUri(): String = encode(this)

    companion object {
        fun fromPlanningFeatureParameters(params: PlanningFeatureParameters, image: Int, planningUi: PlanningUi) =
            with(params) {
                // Copies every feature field from params; only image and the event come from the
                // caller.
                PlanningDetailFragmentParameters(
                    remoteConfigObject, remoteGroupsConfigObject, loginConfig, maxGroupsSelection,
                    allowPastEvent, maxDaysNotification, countlyId, image, mapOfPictures, planningUi
                )
            }
    }
}

/**
 * The adapter is for T's declared class; Uri.encode escapes reserved characters, so a slash in the
 * JSON becomes %2F and cannot split the route.
 */
private inline fun <reified T> encode(value: T): String =
    Uri.encode(JsonHelper.moshi.adapter(T::class.java).lenient().toJson(value))

/**
 * Parameters as a Parcelable in bundles and as JSON in routes.
 */
internal class PlanningNavType<T : Parcelable>(private val type: Class<T>) : NavType<T>(false) {
    override val name: String = type.simpleName

    // Bundles hold the object itself; JSON is only for routes.
    override fun put(bundle: Bundle, key: String, value: T) = bundle.putParcelable(key, value)

    // BundleCompat gives the typed read on every API level; null when the key is absent.
    override fun get(bundle: Bundle, key: String): T? = BundleCompat.getParcelable(bundle, key, type)

    // Nulls are not allowed (NavType(false)), so a route that does not parse throws rather than
    // handing the screen a null argument.
    override fun parseValue(value: String): T = JsonHelper.moshi.adapter(type).lenient().fromJson(value)
        ?: throw IllegalArgumentException("value cannot be parsed to ${type.simpleName}")
}
