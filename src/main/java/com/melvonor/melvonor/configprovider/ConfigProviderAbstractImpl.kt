package com.melvonor.melvonor.configprovider

import android.content.Context
import android.content.ContextWrapper
import android.os.Parcelable
import com.melvonor.core.navigation.ConfigProviderCache
import java.util.concurrent.TimeUnit

/**
 * Base of the app's config providers: each one builds a destination's navigation parameters and
 * its route. It is a Context, so providers read resources and hand themselves to other providers.
 */
abstract class ConfigProviderAbstractImpl(context: Context) : ContextWrapper(context) {

    abstract val navParameters: Parcelable

    abstract fun generateUri(): String

    /** How long (milliseconds) a cached answer of the feature [id] may be used; 0 when never. */
    fun findMaxStaleFromId(id: ConfigProviderCache): Int = MAX_STALES[id] ?: 0

    private companion object {
        /**
         * Milliseconds as Int: 1 hour is 3,600,000, 15 minutes 900,000; unlisted features get 0.
         */
        val MAX_STALES = mapOf(
            ConfigProviderCache.LOGIN to TimeUnit.HOURS.toMillis(1).toInt(),
            ConfigProviderCache.SOCIAL to TimeUnit.MINUTES.toMillis(15).toInt(),
            ConfigProviderCache.WEBVIEWS to TimeUnit.HOURS.toMillis(1).toInt()
        )
    }
}
