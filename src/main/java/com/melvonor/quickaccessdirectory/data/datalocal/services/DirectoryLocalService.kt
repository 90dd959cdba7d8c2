package com.melvonor.quickaccessdirectory.data.datalocal.services

import kotlinx.coroutines.flow.Flow

/**
 * The favourite directory entries, stored by uid on the device.
 */
interface DirectoryLocalService {
    /**
     * Only uids are kept here; the entries themselves are fetched by uid from the remote service.
     */
    fun getFavorites(): Flow<List<String>>
    fun isFavorite(uid: String): Flow<Boolean>
    fun addFavorite(uid: String)
    fun removeFavorite(uid: String)
}
