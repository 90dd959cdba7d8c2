/*
 * Holds the arguments for the quick access contact screen, turns them into a URI-encoded JSON
 * string through a lenient Moshi adapter, and builds the arguments for the list and details
 * screens by copying its shared fields into them.
 */
package com.melvonor.quickaccessdirectory.presentation.utils.navargs.parameters

import android.net.Uri
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.presentation.NavigationParameters
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.quickaccessdirectory.presentation.models.ContactModel
import com.melvonor.quickaccessdirectory.presentation.models.QuickAccessUi
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Fragment parameters
 * @property remoteConfigObject info json configuration item
 * @property loginConfig login configuration
 * @property image default image
 * @property imageUri image uri which has been set by the user
 * @property contacts available contacts
 * @property enableQuickAccess allows to quickaccess for a contact
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class QuickAccessContactFragmentParameters(
    val remoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val image: Int,
    val imageUri: String? = null,
    val contacts: List<ContactModel> = emptyList(),
    val enableQuickAccess: Boolean = true
) : NavigationParameters() {
    /**
     * URI encoding lets the JSON sit inside a navigation route, and lenient mode relaxes Moshi's
     * strict JSON rules.
     */
    override fun convertToUri(): String = Uri.encode(
        JsonHelper.moshi.adapter(QuickAccessContactFragmentParameters::class.java).lenient().toJson(this)
    )

    /**
     * The list screen's contacts come from the argument, not from this object's own contacts, so a
     * call with no arguments gives two empty lists.
     */
    fun toQuickAccessContactListFragmentParameters(
        quickAccess: List<QuickAccessUi> = emptyList(),
        contacts: List<ContactModel> = emptyList()
    ): QuickAccessContactListFragmentParameters {
        // Arguments are positional and must follow the list constructor's order, with quickAccess
        // before contacts.
        return QuickAccessContactListFragmentParameters(
            remoteConfigObject,
            loginConfig,
            quickAccess,
            contacts,
            image,
            imageUri
        )
    }

    /**
     * Only the login config and image fields carry over.
     */
    fun toQuickAccessContactDetailsFragmentParameters(
        contact: ContactModel? = null,
        quickAccess: QuickAccessUi? = null
    ): QuickAccessContactDetailsFragmentParameters {
        // The order here is login config, quick access, contact, image, then imageUri.
        return QuickAccessContactDetailsFragmentParameters(
            loginConfig,
            quickAccess,
            contact,
            image,
            imageUri
        )
    }
}
