package com.melvonor.planning.domain.usecases

import androidx.lifecycle.LiveData
import com.melvonor.planning.domain.models.PlanningGroup
import com.melvonor.planning.domain.models.PlanningList
import com.melvonor.core.domain.usecase.BaseUseCase
import io.reactivex.Single

/**
 * The planning (remote and cache from BaseUseCase), its groups, and the user's stored choices.
 */
interface PlanningUseCase : BaseUseCase<PlanningList> {
    fun getPlanningGroupsRemote(): Single<List<PlanningGroup>>
    /**
     * This reads the stored selection synchronously.
     */
    fun getUserSelectedGroup(): List<PlanningGroup>
    /**
     * The groups set here are sent with the next planning load; no reload starts here.
     */
    fun setUserSelectedGroup(groups: List<PlanningGroup>)
    fun getEdusignRegisterUid(): LiveData<Set<String>>
    fun addEdusignRegisterUid(uid: String)
}
