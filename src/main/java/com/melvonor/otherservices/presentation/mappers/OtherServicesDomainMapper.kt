package com.melvonor.otherservices.presentation.mappers

import com.melvonor.core.presentation.mappers.DomainMapper
import com.melvonor.otherservices.domain.models.OtherService
import com.melvonor.otherservices.presentation.models.OtherServiceUi

object OtherServicesDomainMapper : DomainMapper<List<OtherService>, List<OtherServiceUi>> {
    /**
     * Recursive over children; route stays null, so no mapped item is an app screen.
     */
    override fun mapToUi(data: List<OtherService>): List<OtherServiceUi> =
        data.map { OtherServiceUi(it.id, it.title, it.url, mapToUi(it.children)) }
}
