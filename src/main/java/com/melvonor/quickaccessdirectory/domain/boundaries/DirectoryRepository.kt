package com.melvonor.quickaccessdirectory.domain.boundaries

import com.melvonor.quickaccessdirectory.domain.models.Directory
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

/**
 * The directory search on the server and the favourite uids on the device.
 */
interface DirectoryRepository {
    /**
     * A query the server finds too short fails with DirectorySearchTooShortException.
     */
    fun search(query: String): Single<List<Directory>>
    /**
     * An empty uid list gives an empty list.
     */
    fun getDirectories(uids: List<String>): Single<List<Directory>>
    val favorites: Flow<List<String>>
    fun isFavorite(uid: String): Flow<Boolean>
    fun addFavorite(uid: String)
    fun removeFavorite(uid: String)
}
