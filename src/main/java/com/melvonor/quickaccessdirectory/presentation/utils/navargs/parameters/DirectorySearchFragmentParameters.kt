/*
 * Holds what the directory search screen needs: both configs, an optional list of preloaded
 * contacts and optional starting search text. It serializes these either as a URI-encoded Moshi
 * JSON string or into a Parcel. The list defaults to empty and the search text defaults to null.
 * toDirectoryDetailsFragmentParameters builds the details screen's parameters from the same two
 * configs, so both screens share one configuration.
 */
package com.melvonor.quickaccessdirectory.presentation.utils.navargs.parameters

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.presentation.NavigationParameters
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.quickaccessdirectory.presentation.models.DirectoryUi

data class DirectorySearchFragmentParameters(
    val remoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val preloadedContacts: List<DirectoryUi> = listOf(),
    val defaultSearch: String? = null
) : NavigationParameters(), Parcelable {

    override fun convertToUri(): String {
        return Uri.encode(
            JsonHelper.moshi.adapter(DirectorySearchFragmentParameters::class.java).lenient()
                .toJson(this)
        )
    }

    /**
     * Reuses this object's configs unchanged and pairs them with the given DirectoryUi.
     */
    fun toDirectoryDetailsFragmentParameters(directoryUi: DirectoryUi): DirectoryDetailsFragmentParameters {
        return DirectoryDetailsFragmentParameters(
            remoteConfigObject = remoteConfigObject,
            loginConfig = loginConfig,
            directory = directoryUi
        )
    }

    /**
     * Reads positionally, in writeToParcel's order. The list size is read first, and List then
     * calls createFromParcel that many times in sequence.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(DirectorySearchFragmentParameters::class.java.classLoader)!!,
        parcel.readParcelable(DirectorySearchFragmentParameters::class.java.classLoader)!!,
        // Size-prefixed list, matching writeToParcel
        List(parcel.readInt()) { DirectoryUi.createFromParcel(parcel) },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(remoteConfigObject, flags)
        parcel.writeParcelable(loginConfig, flags)
        // The count goes before the entries so the reader knows how many DirectoryUi blocks
        // follow. With two contacts the stream holds 2, then two inline blocks. An empty list
        // writes only 0 and reads back as an empty list.
        parcel.writeInt(preloadedContacts.size)
        preloadedContacts.forEach {
            it.writeToParcel(parcel, flags)
        }
        // writeString accepts null, so a missing defaultSearch reads back as null. It must stay
        // after the list because the constructor reads it last.
        parcel.writeString(defaultSearch)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DirectorySearchFragmentParameters> {
        override fun createFromParcel(parcel: Parcel): DirectorySearchFragmentParameters {
            return DirectorySearchFragmentParameters(parcel)
        }

        override fun newArray(size: Int): Array<DirectorySearchFragmentParameters?> {
            return arrayOfNulls(size)
        }
    }
}
