package com.melvonor.core.helpers

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The app's one Moshi: Kotlin classes through reflection (routes carry data classes such as
 * RemoteConfigObject and LoginConfig), enums and collections through Moshi's own adapters.
 */
object JsonHelper {
    /**
     * Built once and shared, since Moshi caches the adapters it creates and reflection adapters
     * are costly to build.
     */
    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
}
