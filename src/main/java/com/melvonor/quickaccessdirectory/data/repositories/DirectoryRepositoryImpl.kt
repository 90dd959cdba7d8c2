/*
 * Serves directory searches and uid lookups from the remote service, mapped to Directory, and
 * hands favourite calls straight to the local store. A search sends only the search parameter and
 * a lookup only uid, both with the config's path and headers.
 */
package com.melvonor.quickaccessdirectory.data.repositories

import com.melvonor.core.data.BaseRepositoryResponseHandler
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.quickaccessdirectory.data.datalocal.services.DirectoryLocalService
import com.melvonor.quickaccessdirectory.data.dataremote.mappers.DirectoryRemoteMapper
import com.melvonor.quickaccessdirectory.data.dataremote.models.DirectoryErrorRemote
import com.melvonor.quickaccessdirectory.data.dataremote.models.DirectoryRemote
import com.melvonor.quickaccessdirectory.data.dataremote.services.QuickAccessDirectoryRemoteService
import com.melvonor.quickaccessdirectory.domain.boundaries.DirectoryRepository
import com.melvonor.quickaccessdirectory.domain.models.Directory
import com.melvonor.quickaccessdirectory.domain.models.DirectorySearchTooShortException
import io.reactivex.Single
import retrofit2.HttpException
import kotlinx.coroutines.flow.Flow

class DirectoryRepositoryImpl(
    private val remoteService: QuickAccessDirectoryRemoteService,
    private val localService: DirectoryLocalService,
    private val config: RemoteConfigObject
) : DirectoryRepository {

    /**
     * A 400 becomes a [DirectorySearchTooShortException] with the minimal length its body gives;
     * other failures become the response handler's RepositoryException.
     */
    override fun search(query: String): Single<List<Directory>> =
        remoteService.getDirectory(config.path, config.headers, search = query)
            .map(DirectoryRemoteMapper::mapToDomain)
            .onErrorResumeNext { error: Throwable -> Single.error(searchError(error)) }

    private fun searchError(error: Throwable): Throwable {
        // Any null step (not an HttpException, not a 400, no error body) falls back to the
        // handler, so a 500 becomes a RepositoryException.
        val body = (error as? HttpException)?.takeIf { it.code() == 400 }?.response()?.errorBody()?.string()
            ?: return BaseRepositoryResponseHandler.toRepositoryException(error)
        // An unparsable body still yields the too-short exception, with a null length; a body
        // giving 3 yields 3.
        val minimalLength = runCatching {
            JsonHelper.moshi.adapter(DirectoryErrorRemote::class.java).fromJson(body)?.minimalLength
        }.getOrNull()
        return DirectorySearchTooShortException(minimalLength, error)
    }

    /**
     * One request per uid, in the order given; an entry that fails or is gone is left out.
     */
    override fun getDirectories(uids: List<String>): Single<List<Directory>> {
        // Single.zip over no sources signals an error rather than an empty list.
        if (uids.isEmpty()) return Single.just(emptyList())
        // A failed lookup becomes an empty list so one bad uid can't fail the zip; the untyped
        // answers are cast back and concatenated, so uids a, b, c with b failing give a's entries
        // then c's.
        return Single.zip(uids.map { uid ->
            remoteService.getDirectory(config.path, config.headers, uid = uid).onErrorReturnItem(emptyList())
        }) { answers -> answers.flatMap { @Suppress("UNCHECKED_CAST") (it as List<DirectoryRemote>) } }
            .map(DirectoryRemoteMapper::mapToDomain)
    }

    override val favorites: Flow<List<String>>
        get() = localService.getFavorites()

    override fun isFavorite(uid: String): Flow<Boolean> = localService.isFavorite(uid)

    /**
     * Returns before the write is stored; the favourite flows emit once it lands.
     */
    override fun addFavorite(uid: String) = localService.addFavorite(uid)

    override fun removeFavorite(uid: String) = localService.removeFavorite(uid)
}
