/*
 * Turns the feature's domain models into the presentation models that the screens and navigation
 * parameters carry, through two stateless DomainMapper objects. Both copy fields one to one and
 * keep list order.
 */
package com.melvonor.quickaccessdirectory.presentation.mappers

import com.melvonor.core.presentation.mappers.DomainMapper
import com.melvonor.quickaccessdirectory.domain.models.Directory
import com.melvonor.quickaccessdirectory.domain.models.QuickAccessList
import com.melvonor.quickaccessdirectory.presentation.models.ContactLocationModel
import com.melvonor.quickaccessdirectory.presentation.models.ContactModel
import com.melvonor.quickaccessdirectory.presentation.models.DirectoryEmailUi
import com.melvonor.quickaccessdirectory.presentation.models.DirectoryPhoneUi
import com.melvonor.quickaccessdirectory.presentation.models.DirectoryUi
import com.melvonor.quickaccessdirectory.presentation.models.QuickAccessUi
import com.melvonor.quickaccessdirectory.presentation.models.uistates.QuickAccessUiState

internal object QuickAccessDomainMapper : DomainMapper<QuickAccessList, QuickAccessUiState> {
    /**
     * Quick access entries and campus contacts are mapped independently. loadingQuickaccess keeps
     * its default of false, so a freshly mapped state is not loading until the view model sets the
     * flag.
     */
    override fun mapToUi(data: QuickAccessList): QuickAccessUiState = QuickAccessUiState(
        quickaccess = data.quickaccess.map { QuickAccessUi(it.title, it.phone, it.email, it.address) },
        contacts = data.contacts.map {
            ContactModel(it.campus, it.locations.map(::ContactLocationModel), it.phone, it.email, it.img)
        }
    )
}

internal object DirectoryDomainMapper : DomainMapper<List<Directory>, List<DirectoryUi>> {
    /**
     * Phone and email lists stay null when the domain list is null rather than becoming empty.
     * Labels pass through unchanged, so a null label later falls back to the generic text in
     * DirectoryPhoneUi or DirectoryEmailUi.
     */
    override fun mapToUi(data: List<Directory>): List<DirectoryUi> = data.map {
        DirectoryUi(
            uid = it.uid,
            name = it.name,
            picture = it.picture,
            type = it.type,
            department = it.department,
            address = it.address,
            phone = it.phone?.map { phone -> DirectoryPhoneUi(phone.value, phone.label) },
            email = it.email?.map { email -> DirectoryEmailUi(email.value, email.label) }
        )
    }
}
