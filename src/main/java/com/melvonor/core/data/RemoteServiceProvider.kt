package com.melvonor.core.data

import android.content.Context
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Builds the OkHttp clients of the features: the config's headers and the user's bearer token on
 * every request, one retry with a refreshed token after a 401, and the HTTP cache when asked.
 */
object RemoteServiceProvider {

    /**
     * System property that points every request of the app at another server (for example
     * `http://127.0.0.1:8765`): scheme, host and port are replaced, path and query kept.
     */
    const val SERVER_PROPERTY = "melvonor.server"

    /**
     * 10 MiB: 10 × 1024 × 1024 = 10,485,760 bytes.
     */
    private const val CACHE_SIZE = 10L * 1024 * 1024

    /**
     * Set once by sharedCache under its lock, then kept for the process.
     */
    private var cache: Cache? = null

    /** Returns [url] aimed at the server of [SERVER_PROPERTY] when it is set, else [url] unchanged. */
    fun rewriteUrl(url: String): String {
        // An unset or unparsable property leaves every URL as it is.
        val server = System.getProperty(SERVER_PROPERTY)?.toHttpUrlOrNull() ?: return url
        val httpUrl = url.toHttpUrlOrNull() ?: return url
        // The port is taken from the server URL, which holds its scheme's default port when it
        // names none.
        return httpUrl.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build().toString()
    }

    /**
     * [keepsLastAnswer] is for a feature that reads its cache, then asks the server: both its clients
     * store every answer in the shared cache and its cached read takes it whatever its age, so that
     * the read gives the answer the feature last had (on screen or in its background check).
     */
    fun getOkHttpClient(
        context: Context,
        config: RemoteConfigObject,
        isCacheEnabled: Boolean,
        refreshTokenRepository: RefreshTokenRepository,
        keepsLastAnswer: Boolean = false
    ): OkHttpClient {
        // Order matters: the URL is rewritten first, then headers, cache control and token are
        // added. Both interceptors run before the cache is consulted.
        val builder = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(rewrite(chain.request())) }
            .addInterceptor { chain ->
                val request = chain.request().newBuilder().apply {
                    // header() replaces a header of the same name already on the request, so
                    // config headers win over the caller's.
                    config.headers.forEach { (name, value) -> header(name, value) }
                    // A cached answer younger than maxStale (of any age with keepsLastAnswer) is
                    // used instead of a new request.
                    if (isCacheEnabled) cacheControl(
                        if (keepsLastAnswer) CacheControl.Builder().maxStale(Int.MAX_VALUE, TimeUnit.SECONDS).build()
                        else CacheControl.Builder().maxStale(config.maxStale, TimeUnit.MILLISECONDS).build()
                    )
                }.build()
                // A null or blank token sends the request without an added Authorization header,
                // so one from the config headers stays.
                val response = chain.proceed(withToken(request, refreshTokenRepository.accessToken))
                if (response.code != 401) return@addInterceptor response
                // Once only: a second 401 with the fresh token goes back to the caller.
                val token = refreshTokenRepository.refreshAccessToken() ?: return@addInterceptor response
                // The 401 answer is closed before the retry, so its connection is released.
                response.close()
                // The retry keeps the same headers and cache control; only the token changes.
                chain.proceed(withToken(request, token))
            }
        // keepsLastAnswer alone also gets the cache, so the client without cache control still
        // stores answers for the cached read.
        if (isCacheEnabled || keepsLastAnswer) {
            builder.cache(sharedCache(context)).addNetworkInterceptor { chain ->
                // Store every answer, so that the cached client can serve it within maxStale; it
                // is stale at once, so a client without cacheControl always asks the server.
                chain.proceed(chain.request()).newBuilder()
                    .header("Cache-Control", "max-age=0").removeHeader("Pragma").build()
            }
        }
        return builder.build()
    }

    private fun rewrite(request: Request): Request {
        val url = rewriteUrl(request.url.toString())
        // The same request object is returned when no rewrite applies.
        return if (url == request.url.toString()) request else request.newBuilder().url(url.toHttpUrl()).build()
    }

    /**
     * header() replaces any Authorization header from the config headers.
     */
    private fun withToken(request: Request, token: String?): Request =
        if (token.isNullOrBlank()) request
        else request.newBuilder().header("Authorization", "Bearer $token").build()

    /** One cache for the whole process: two OkHttp caches must not share a directory. */
    @Synchronized
    private fun sharedCache(context: Context): Cache =
        cache ?: Cache(File(context.cacheDir, "http_cache"), CACHE_SIZE).also { cache = it }
}
