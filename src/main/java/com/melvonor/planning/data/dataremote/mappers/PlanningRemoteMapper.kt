/*
 * Turns the decoded planning and groups answers into domain models. The repository passes these
 * mappers, together with each request, to a shared result handler. Neither mapper keeps state
 * between calls.
 */
package com.melvonor.planning.data.dataremote.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.planning.data.dataremote.models.PlanningGroupsRemote
import com.melvonor.planning.data.dataremote.models.PlanningListRemote
import com.melvonor.planning.domain.models.Planning
import com.melvonor.planning.domain.models.PlanningGroup
import com.melvonor.planning.domain.models.PlanningList

/**
 * Copies each event field one to one, in the answer's order.
 */
object PlanningRemoteMapper : RemoteMapper<PlanningListRemote, PlanningList> {
    override fun mapToDomain(dataRemote: PlanningListRemote) = PlanningList(
        timestamp = dataRemote.timestamp,
        planningList = dataRemote.response.map {
            // The fields are passed by position in the constructor's order, so reordering
            // Planning's parameters would silently swap values of the same type, such as dtstart
            // and dtend.
            Planning(it.uid, it.title, it.dtstart, it.dtend, it.location, it.description, it.picture, it.edusign)
        }
    )
}

/**
 * Keeps only each group's id and name, in the answer's order. An empty response gives an empty
 * list.
 */
object PlanningGroupsRemoteMapper : RemoteMapper<PlanningGroupsRemote, List<PlanningGroup>> {
    override fun mapToDomain(dataRemote: PlanningGroupsRemote) =
        dataRemote.response.map { PlanningGroup(it.id, it.name) }
}
