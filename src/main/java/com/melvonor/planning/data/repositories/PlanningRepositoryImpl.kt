/*
 * Serves the planning from three Retrofit services and a local store. The live and cached reads
 * share the config's path and a header map built from the stored group selection. The groups list
 * uses its own config's path and headers. Every read is a getter, so each access creates a fresh
 * Single that carries the headers of that moment. Selected groups and Edusign uids are read and
 * written straight through the local service.
 */
package com.melvonor.planning.data.repositories

import com.melvonor.core.data.BaseRepositoryResponseHandler
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.planning.data.datalocal.PlanningLocalService
import com.melvonor.planning.data.dataremote.mappers.PlanningGroupsRemoteMapper
import com.melvonor.planning.data.dataremote.mappers.PlanningRemoteMapper
import com.melvonor.planning.data.dataremote.services.PlanningRemoteService
import com.melvonor.planning.domain.boundaries.PlanningRepository
import com.melvonor.planning.domain.models.PlanningGroup

class PlanningRepositoryImpl(
    private val remoteService: PlanningRemoteService,
    private val cacheService: PlanningRemoteService,
    private val groupsService: PlanningRemoteService,
    private val localService: PlanningLocalService,
    private val config: RemoteConfigObject,
    private val groupsConfig: RemoteConfigObject
) : PlanningRepository {

    /**
     * The config's headers plus, once groups are selected, their ids joined by commas, read on
     * each request so a new selection applies to the next load.
     */
    private val headers: Map<String, String>
        get() = localService.selectedGroups.takeIf { it.isNotEmpty() }
            ?.let { groups -> config.headers + (GROUPS_HEADER to groups.joinToString(",") { it.id }) }
            ?: config.headers

    /**
     * The headers are computed when this property is read, not when the Single is subscribed to. A
     * Single kept from before a selection change still sends the old group ids.
     */
    override val planning get() = BaseRepositoryResponseHandler.handleResult(
        remoteService.getPlanning(config.path, headers), PlanningRemoteMapper
    )

    /**
     * The same request through the cache-enabled client.
     */
    override val planningCache get() = BaseRepositoryResponseHandler.handleResult(
        cacheService.getPlanning(config.path, headers), PlanningRemoteMapper
    )

    /**
     * Sends groupsConfig's headers only, without the group header added to the planning reads, so
     * the current selection has no effect on this request.
     */
    override val planningGroups get() = BaseRepositoryResponseHandler.handleResult(
        groupsService.getPlanningGroups(groupsConfig.path, groupsConfig.headers), PlanningGroupsRemoteMapper
    )

    override var userSelectedGroups: List<PlanningGroup>
        get() = localService.selectedGroups
        set(value) {
            // Stored immediately. The next access to planning or planningCache picks the new ids
            // up through headers.
            localService.selectedGroups = value
        }

    override val edusignRegisterUids get() = localService.observeEdusignRegisterUids()

    override fun addEdusignRegisterUid(uid: String) = localService.addEdusignRegisterUid(uid)

    companion object {
        // The header that carries the selected group ids. RepositoryProvider also names it in
        // Vary, so the HTTP cache stores answers per selection.
        const val GROUPS_HEADER = "X-Melvonor-GroupsID"
    }
}
