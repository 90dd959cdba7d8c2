/*
 * Sits between the view models and PlanningRepository, and exposes the repository's planning and
 * planningCache under BaseUseCase's remote and cache names.
 */
package com.melvonor.planning.domain.usecases.implementation

import com.melvonor.planning.domain.boundaries.PlanningRepository
import com.melvonor.planning.domain.models.PlanningGroup
import com.melvonor.planning.domain.usecases.PlanningUseCase

/**
 * Forwards every member to the repository.
 */
class PlanningUseCaseImpl(private val repository: PlanningRepository) : PlanningUseCase {
    /**
     * A getter, so each access asks the repository for a new Single that carries the current group
     * selection.
     */
    override val remote get() = repository.planning

    override val cache get() = repository.planningCache

    override fun getPlanningGroupsRemote() = repository.planningGroups

    override fun getUserSelectedGroup() = repository.userSelectedGroups

    override fun setUserSelectedGroup(groups: List<PlanningGroup>) {
        // Takes effect on the next remote or cache access, not on a Single obtained earlier.
        repository.userSelectedGroups = groups
    }

    override fun getEdusignRegisterUid() = repository.edusignRegisterUids

    override fun addEdusignRegisterUid(uid: String) = repository.addEdusignRegisterUid(uid)
}
