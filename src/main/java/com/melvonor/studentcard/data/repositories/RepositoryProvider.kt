/*
 * Builds the student card repository on first access and keeps it for the provider's lifetime. The
 * remote side uses Retrofit against config.apiUrl, with RxJava2 call adaptation, Moshi JSON
 * conversion through the shared JsonHelper instance, and an OkHttp client from
 * RemoteServiceProvider. The local side wraps the user-info local service. Both services, plus
 * config, go into StudentCardRepositoryImpl.
 */
package com.melvonor.studentcard.data.repositories

import android.content.Context
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.studentcard.data.datalocal.LocalServiceProvider
import com.melvonor.studentcard.data.datalocal.services.implementations.StudentCardLocalServiceImpl
import com.melvonor.studentcard.data.dataremote.services.StudentCardRemoteService
import com.melvonor.studentcard.data.dataremote.services.implementations.StudentCardRemoteServiceImpl
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class RepositoryProvider(context: Context, config: RemoteConfigObject, loginRefresh: RefreshTokenRepository) {
    /**
     * lazy defers the Retrofit and OkHttp setup until this property is first read, and later reads
     * return the same instance.
     */
    val studentCardRepositoryImpl: StudentCardRepositoryImpl by lazy {
        val retrofit = Retrofit.Builder()
            .baseUrl(config.apiUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
            .client(RemoteServiceProvider.getOkHttpClient(context, config, false, loginRefresh))
            .build()
        val remoteService = StudentCardRemoteServiceImpl(retrofit.create(StudentCardRemoteService::class.java))

        val localService = StudentCardLocalServiceImpl(
            LocalServiceProvider(context = context).userInfoLocalService
        )
        StudentCardRepositoryImpl(remoteService, localService, config)
    }
}
