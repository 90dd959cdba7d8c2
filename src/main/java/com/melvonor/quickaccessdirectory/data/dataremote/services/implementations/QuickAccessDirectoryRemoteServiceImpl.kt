/*
 * Wraps the Retrofit-made service behind its own interface; each returned Single comes from the
 * proxy, so a request runs only when the Single is subscribed.
 */
package com.melvonor.quickaccessdirectory.data.dataremote.services.implementations

import com.melvonor.quickaccessdirectory.data.dataremote.models.DirectoryRemote
import com.melvonor.quickaccessdirectory.data.dataremote.models.QuickAccessListRemote
import com.melvonor.quickaccessdirectory.data.dataremote.services.QuickAccessDirectoryRemoteService
import io.reactivex.Single

/**
 * Forwards every call unchanged to the wrapped Retrofit service.
 */
class QuickAccessDirectoryRemoteServiceImpl(private val remoteService: QuickAccessDirectoryRemoteService) :
    QuickAccessDirectoryRemoteService {

    override fun getQuickAccess(path: String, headers: Map<String, String>): Single<QuickAccessListRemote> =
        remoteService.getQuickAccess(path, headers)

    /**
     * Callers going through the interface get its null defaults for search and uid, which pass on
     * here unchanged.
     */
    override fun getDirectory(
        path: String,
        headers: Map<String, String>,
        search: String?,
        uid: String?
    ): Single<List<DirectoryRemote>> = remoteService.getDirectory(path, headers, search, uid)
}
