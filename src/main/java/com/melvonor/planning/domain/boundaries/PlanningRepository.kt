package com.melvonor.planning.domain.boundaries

import androidx.lifecycle.LiveData
import com.melvonor.planning.domain.models.PlanningGroup
import com.melvonor.planning.domain.models.PlanningList
import io.reactivex.Single

/**
 * Source of the planning (remote and HTTP cache), of its groups, and of the user's stored choices:
 * the selected groups and the uids of the events registered for an Edusign reminder.
 */
interface PlanningRepository {
    val planning: Single<PlanningList>
    /**
     * The same data as planning, read through the HTTP cache.
     */
    val planningCache: Single<PlanningList>
    val planningGroups: Single<List<PlanningGroup>>
    /**
     * This is read and written synchronously; a new value applies to the next planning request.
     */
    var userSelectedGroups: List<PlanningGroup>
    val edusignRegisterUids: LiveData<Set<String>>
    fun addEdusignRegisterUid(uid: String)
}
