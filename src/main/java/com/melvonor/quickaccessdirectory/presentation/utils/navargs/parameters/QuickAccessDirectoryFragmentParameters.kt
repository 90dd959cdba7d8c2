/*
 * Holds the navigation arguments for the quick access directory screen and turns them into
 * URI-safe JSON or into the argument objects of the directory detail, search and contact screens.
 * Each converter passes on only part of these fields.
 */
package com.melvonor.quickaccessdirectory.presentation.utils.navargs.parameters

import android.net.Uri
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.presentation.NavigationParameters
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.quickaccessdirectory.presentation.models.ContactModel
import com.melvonor.quickaccessdirectory.presentation.models.DirectoryUi
import com.melvonor.quickaccessdirectory.presentation.models.QuickAccessDirectoryFragmentType
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuickAccessDirectoryFragmentParameters(
    val remoteConfigObject: RemoteConfigObject,
    val remoteConfigDirectoryObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val tabs: List<QuickAccessDirectoryFragmentType>,
    val contacts: List<ContactModel> = ArrayList(),
    val enableQuickAccess: Boolean = true,
    val image: Int,
    val imageUri: String? = null
) : NavigationParameters() {

    /**
     * Moshi's lenient adapter writes this object as JSON, then Uri.encode percent-escapes it so it
     * can sit inside a navigation URI string.
     */
    override fun convertToUri(): String = Uri.encode(JsonHelper.moshi.adapter(QuickAccessDirectoryFragmentParameters::class.java).lenient().toJson(this))

    /**
     * The detail screen gets the main remote config, not the directory one, plus the selected
     * directory.
     */
    fun toDirectoryDetailsFragmentParameters(directoryUi: DirectoryUi): DirectoryDetailsFragmentParameters =
        DirectoryDetailsFragmentParameters(
            remoteConfigObject = remoteConfigObject,
            loginConfig = loginConfig,
            directory = directoryUi
        )

    /**
     * Unlike the other converters, this one passes remoteConfigDirectoryObject. When called with
     * no arguments, the search starts with a null default query and no preloaded contacts.
     */
    fun toDirectorySearchFragmentParameters(
        defaultSearch: String? = null,
        preloadedContacts: List<DirectoryUi> = emptyList()
    ): DirectorySearchFragmentParameters =
        DirectorySearchFragmentParameters(
            remoteConfigObject = remoteConfigDirectoryObject,
            loginConfig = loginConfig,
            preloadedContacts = preloadedContacts,
            defaultSearch = defaultSearch
        )

    /**
     * The arguments are positional, so their order must match the
     * QuickAccessContactFragmentParameters constructor.
     */
    fun toQuickAccessContactFragmentParameters(): QuickAccessContactFragmentParameters =
        QuickAccessContactFragmentParameters(remoteConfigObject, loginConfig, image, imageUri, contacts, enableQuickAccess)
}
