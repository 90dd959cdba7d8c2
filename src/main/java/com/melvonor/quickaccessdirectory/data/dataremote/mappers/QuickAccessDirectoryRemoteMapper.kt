/*
 * Converts remote answer models into domain models field for field, with no defaults, checks or
 * filtering, so nullability and list order carry over unchanged.
 */
package com.melvonor.quickaccessdirectory.data.dataremote.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.quickaccessdirectory.data.dataremote.models.DirectoryRemote
import com.melvonor.quickaccessdirectory.data.dataremote.models.QuickAccessListRemote
import com.melvonor.quickaccessdirectory.domain.models.Contact
import com.melvonor.quickaccessdirectory.domain.models.Directory
import com.melvonor.quickaccessdirectory.domain.models.DirectoryValue
import com.melvonor.quickaccessdirectory.domain.models.QuickAccess
import com.melvonor.quickaccessdirectory.domain.models.QuickAccessList

object QuickAccessRemoteMapper : RemoteMapper<QuickAccessListRemote, QuickAccessList> {
    /**
     * Both lists are mapped element by element in order; an empty list yields an empty list.
     */
    override fun mapToDomain(dataRemote: QuickAccessListRemote): QuickAccessList = QuickAccessList(
        quickaccess = dataRemote.quickaccess.map { QuickAccess(it.title, it.phone, it.email, it.address) },
        contacts = dataRemote.contacts.map { Contact(it.campus, it.locations, it.phone, it.email, it.img) }
    )
}

object DirectoryRemoteMapper : RemoteMapper<List<DirectoryRemote>, List<Directory>> {
    /**
     * One Directory per remote entry, in the same order; an empty answer gives an empty list.
     */
    override fun mapToDomain(dataRemote: List<DirectoryRemote>): List<Directory> = dataRemote.map {
        // A null phone or email list stays null through the safe call, so it stays distinct from
        // an empty one.
        Directory(
            uid = it.uid,
            name = it.name,
            picture = it.picture,
            type = it.type,
            department = it.department,
            address = it.address,
            phone = it.phone?.map { value -> DirectoryValue(value.value, value.label) },
            email = it.email?.map { value -> DirectoryValue(value.value, value.label) }
        )
    }
}
