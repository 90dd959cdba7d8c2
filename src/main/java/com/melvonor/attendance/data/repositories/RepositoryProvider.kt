/*
 * Builds the attendance repository lazily from a shared config and refresh-token repository. It
 * creates two Retrofit-backed remote services that differ only in the cache flag passed to the
 * OkHttp client. It adds a local service built on context.attendanceDataStore. All three are wired
 * into AttendanceRepositoryImpl, and createRemoteService holds the whole HTTP setup used by both
 * clients.
 */
package com.melvonor.attendance.data.repositories

import android.content.Context
import com.melvonor.attendance.data.datalocal.services.AttendanceLocalService
import com.melvonor.attendance.data.datalocal.services.implementations.AttendanceLocalServiceImpl
import com.melvonor.attendance.data.datalocal.services.implementations.attendanceDataStore
import com.melvonor.attendance.data.dataremote.services.AttendanceRemoteService
import com.melvonor.attendance.data.dataremote.services.implementations.AttendanceRemoteServiceImpl
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.core.helpers.JsonHelper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class RepositoryProvider(
    context: Context,
    config: RemoteConfigObject,
    loginRefresh: RefreshTokenRepository
) {
    /**
     * The lazy delegate keeps context, config and loginRefresh until first access and then builds
     * everything once. The default lazy mode synchronizes that first build across threads.
     */
    val attendanceRepository: AttendanceRepositoryImpl by lazy {
        val attendanceRemoteService: AttendanceRemoteService =
            AttendanceRemoteServiceImpl(createRemoteService(context, config, loginRefresh))
        // Second client with caching on; AttendanceRepositoryImpl uses it only for
        // attendanceCache.
        val attendanceRemoteServiceCache: AttendanceRemoteService =
            AttendanceRemoteServiceImpl(
                createRemoteService(
                    context,
                    config,
                    loginRefresh,
                    true
                )
            )
        val attendanceLocalService: AttendanceLocalService =
            AttendanceLocalServiceImpl(context.attendanceDataStore)
        // Argument order matters here: the plain client must come second and the cached one third.
        // The two have the same type, so the compiler cannot catch a swap.
        AttendanceRepositoryImpl(
            attendanceRemoteService,
            attendanceRemoteServiceCache,
            attendanceLocalService,
            config
        )
    }

    /**
     * isCacheEnabled defaults to false, so the first call above gets a non-caching client, while
     * keepsLastAnswer is true for both.
     */
    private fun createRemoteService(
        context: Context,
        config: RemoteConfigObject,
        refreshTokenRepository: RefreshTokenRepository,
        isCacheEnabled: Boolean = false
    ): AttendanceRemoteService {
        // The RxJava2 adapter lets the service interface return Single, and JsonHelper's Moshi
        // instance parses bodies. The base URL comes from config.apiUrl, while the path and
        // headers are supplied on each call.
        return Retrofit.Builder()
            .baseUrl(config.apiUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(
                MoshiConverterFactory.create(JsonHelper.moshi)
            )
            .client(
                RemoteServiceProvider.getOkHttpClient(
                    context,
                    config,
                    isCacheEnabled,
                    refreshTokenRepository,
                    keepsLastAnswer = true
                )
            )
            .build().create(AttendanceRemoteService::class.java)
    }
}
