package com.melvonor.planning.presentation.mappers

import com.melvonor.core.presentation.mappers.DomainMapper
import com.melvonor.planning.domain.models.Planning
import com.melvonor.planning.domain.models.PlanningGroup
import com.melvonor.planning.presentation.models.PlanningGroupsUi
import com.melvonor.planning.presentation.models.PlanningUi

object PlanningDomainMapper : DomainMapper<Planning, PlanningUi> {

    /**
     * The plain mapping marks no event registered.
     */
    override fun mapToUi(data: Planning) = mapToUi(data, emptySet())

    /**
     * Copies every field; the event is registered when its uid is among [registeredUids].
     */
    fun mapToUi(data: Planning, registeredUids: Set<String>) = with(data) {
        // Arguments are positional, so their order must follow PlanningUi's constructor;
        // same-typed neighbours such as dtstart and dtend would swap without any error.
        PlanningUi(uid, title, dtstart, dtend, location, description, picture, edusign, uid in registeredUids)
    }
}

/**
 * The stored selection of groups to and from the dialog's model, every stored group checked.
 */
object PlanningGroupsDomainMapper : DomainMapper<List<PlanningGroup>, PlanningGroupsUi> {
    /**
     * Every stored group comes back checked, since mapFromUi stores only checked ones.
     */
    override fun mapToUi(data: List<PlanningGroup>) =
        PlanningGroupsUi(data.map { PlanningGroupsUi.Item(it.id, it.name, true) })

    /**
     * Only the checked items are kept.
     */
    fun mapFromUi(ui: PlanningGroupsUi) = ui.items.filter { it.checked }.map { PlanningGroup(it.id, it.name) }
}
