/*
 * Carries the remote config, the login config and one DirectoryUi to the directory details screen,
 * and turns them into either a URI-encoded JSON string or a Parcel. The JSON is built by Moshi and
 * is meant to be placed in a navigation route. In the Parcel, the fields are written and read by
 * position: remote config, then login config, then the directory. The Parcel constructor and
 * writeToParcel must therefore keep the same order.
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

data class DirectoryDetailsFragmentParameters(
    val remoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val directory: DirectoryUi
) : NavigationParameters(), Parcelable {

    override fun convertToUri(): String {
        // Uri.encode percent-escapes the JSON so that it fits inside a route string; lenient lets
        // Moshi write values that strict JSON rejects.
        return Uri.encode(
            JsonHelper.moshi.adapter(DirectoryDetailsFragmentParameters::class.java).lenient()
                .toJson(this)
        )
    }

    /**
     * Reads in writeToParcel's order. The !! throws if either config was written as null.
     * DirectoryUi is read through its own creator because it was written inline with no class
     * header.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(DirectoryDetailsFragmentParameters::class.java.classLoader)!!,
        parcel.readParcelable(DirectoryDetailsFragmentParameters::class.java.classLoader)!!,
        DirectoryUi.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(remoteConfigObject, flags)
        parcel.writeParcelable(loginConfig, flags)
        // The directory goes last and inline, to match the constructor's last read.
        directory.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DirectoryDetailsFragmentParameters> {
        override fun createFromParcel(parcel: Parcel): DirectoryDetailsFragmentParameters {
            return DirectoryDetailsFragmentParameters(parcel)
        }

        override fun newArray(size: Int): Array<DirectoryDetailsFragmentParameters?> {
            return arrayOfNulls(size)
        }
    }
}
