/*
 * Implements StudentCardRepository by combining a remote fetch for the card with a local read for
 * user info. The card request takes its path and headers from the remote config. The response and
 * StudentCardRemoteMapper go to BaseRepositoryResponseHandler.handleResult, whose
 * Single<StudentCard> is returned as is.
 */
package com.melvonor.studentcard.data.repositories

import com.melvonor.core.data.BaseRepositoryResponseHandler
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.studentcard.data.datalocal.mappers.UserInfoCacheMapper
import com.melvonor.studentcard.data.datalocal.services.StudentCardLocalService
import com.melvonor.studentcard.data.dataremote.mappers.StudentCardRemoteMapper
import com.melvonor.studentcard.data.dataremote.services.StudentCardRemoteService
import com.melvonor.studentcard.domain.boundaries.StudentCardRepository
import com.melvonor.studentcard.domain.models.StudentCard
import com.melvonor.studentcard.domain.models.UserInfo
import io.reactivex.Single

class StudentCardRepositoryImpl(
    private val remoteService: StudentCardRemoteService,
    private val localService: StudentCardLocalService,
    private val config: RemoteConfigObject
) : StudentCardRepository {
    override fun getStudentCard(): Single<StudentCard> {
        return BaseRepositoryResponseHandler.handleResult(
            remoteService
                .getStudentCard(config.path, config.headers),
            StudentCardRemoteMapper
        )
    }

    override fun getUserInfo(): Single<UserInfo> {
        // Each cached user-info value is mapped to the domain model, and errors from the local
        // service pass through map unchanged.
        return localService.getUserInfo().map { UserInfoCacheMapper.mapToDomain(it) }
    }
}
