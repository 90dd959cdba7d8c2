package com.melvonor.messaging.presentation.utils.navargs

import android.os.Bundle
import androidx.navigation.NavType
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.navigation.FeatureNavigator
import com.melvonor.core.utils.OsUtils

object MessagingFragmentNavigator : FeatureNavigator<MessagingFragmentParameters> {
    override val argName: String = "messaging_args"
    override val baseRoute: String = "messaging"
    override val navType = object : NavType<MessagingFragmentParameters>(false) {
        // In a bundle the parameters travel as a Parcelable, in a route as JSON.
        override fun put(bundle: Bundle, key: String, value: MessagingFragmentParameters) =
            bundle.putParcelable(key, value)

        override fun get(bundle: Bundle, key: String): MessagingFragmentParameters =
            (if (OsUtils.isPostTiramisu()) bundle.getParcelable(key, MessagingFragmentParameters::class.java)
            else @Suppress("DEPRECATION") bundle.getParcelable(key))
                ?: throw IllegalArgumentException("$key from bundle cannot be parse to MessagingFragmentParameters")

        override fun parseValue(value: String): MessagingFragmentParameters =
            JsonHelper.moshi.adapter(MessagingFragmentParameters::class.java).lenient().fromJson(value)
                ?: throw IllegalArgumentException("value cannot be parse to MessagingFragmentParameters")

        override val name: String = "messaging_fragment_parameters"
    }

    override fun generateUri(params: MessagingFragmentParameters): String = "$baseRoute/${params.convertToUri()}"
}
