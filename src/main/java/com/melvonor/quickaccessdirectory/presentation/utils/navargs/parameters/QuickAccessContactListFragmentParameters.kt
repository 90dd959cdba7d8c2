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
 * @property quickAccess list containing object for available quick access
 * @property contacts all contacts available
 * @property image default image
 * @property imageUri image uri which has been set by the user
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class QuickAccessContactListFragmentParameters(
    val remoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val quickAccess: List<QuickAccessUi> = emptyList(),
    val contacts: List<ContactModel> = emptyList(),
    val image: Int,
    val imageUri: String? = null
) : NavigationParameters() {
    /**
     * Lenient Moshi JSON, percent-encoded so it can be embedded as a navigation URI argument.
     */
    override fun convertToUri(): String = Uri.encode(
        JsonHelper.moshi.adapter(QuickAccessContactListFragmentParameters::class.java).lenient().toJson(this)
    )
    /**
     * Copies loginConfig, image and imageUri into the details parameters; remoteConfigObject and
     * the stored lists are not carried over.
     */
    fun toQuickAccessContactDetailsFragmentParameters(
        contact: ContactModel? = null,
        quickAccess: QuickAccessUi? = null
    ): QuickAccessContactDetailsFragmentParameters {
        // Arguments are positional, so quickAccess must come before contact, matching the details
        // parameters' constructor.
        return QuickAccessContactDetailsFragmentParameters(
            loginConfig,
            quickAccess,
            contact,
            image,
            imageUri
        )
    }
}
