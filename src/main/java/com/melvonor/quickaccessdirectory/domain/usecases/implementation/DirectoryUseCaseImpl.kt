/*
 * Passes each call to DirectoryRepository with no checks or scheduling of its own, so errors such
 * as DirectorySearchTooShortException, skipped failed lookups and asynchronous favourite writes
 * reach callers exactly as the repository produces them.
 */
package com.melvonor.quickaccessdirectory.domain.usecases.implementation

import com.melvonor.quickaccessdirectory.domain.boundaries.DirectoryRepository
import com.melvonor.quickaccessdirectory.domain.models.Directory
import com.melvonor.quickaccessdirectory.domain.usecases.DirectoryUseCase
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

/**
 * Forwards every member to the repository.
 */
class DirectoryUseCaseImpl(private val repository: DirectoryRepository) : DirectoryUseCase {
    override fun search(query: String): Single<List<Directory>> = repository.search(query)

    override val favorites: Flow<List<String>>
        get() = repository.favorites

    override fun getDirectories(uids: List<String>): Single<List<Directory>> = repository.getDirectories(uids)

    override fun isFavorite(uid: String): Flow<Boolean> = repository.isFavorite(uid)

    /**
     * Returns at once; the favourite flows show the change once it is stored.
     */
    override fun addFavorite(uid: String) = repository.addFavorite(uid)

    override fun removeFavorite(uid: String) = repository.removeFavorite(uid)
}
