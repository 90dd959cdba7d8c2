/*
 * Declares what the directory screens use: server search, lookup of favourite uids into entries,
 * and the favourite uids, observed as flows and changed by calls returning nothing.
 */
package com.melvonor.quickaccessdirectory.domain.usecases

import com.melvonor.quickaccessdirectory.domain.models.Directory
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface DirectoryUseCase {
    fun search(query: String): Single<List<Directory>>

    /** The favourite uids, emitted again on each change. */
    val favorites: Flow<List<String>>
    fun getDirectories(uids: List<String>): Single<List<Directory>>
    fun isFavorite(uid: String): Flow<Boolean>
    fun addFavorite(uid: String)
    fun removeFavorite(uid: String)
}
