package com.melvonor.otherservices.data.dataremote.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.otherservices.data.dataremote.models.OtherServiceRemote
import com.melvonor.otherservices.domain.models.OtherService

/** Maps the tree as it comes, children included, order kept. */
object OtherServicesRemoteMapper : RemoteMapper<List<OtherServiceRemote>, List<OtherService>> {
    /**
     * Recursive: each level maps its children; an empty children list ends it, and a null url
     * stays a folder.
     */
    override fun mapToDomain(dataRemote: List<OtherServiceRemote>): List<OtherService> =
        dataRemote.map { OtherService(it.id, it.title, it.url, mapToDomain(it.children)) }
}
