/*
 * Carries the attendance screen's arguments in two forms: as a URI-safe JSON string for navigation
 * routes and as a Parcelable for bundles. The parcel layout written by writeToParcel must be read
 * back by Creator field by field, in the same order.
 */
package com.melvonor.attendance.utils.navargs

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.melvonor.attendance.presentation.models.AttendanceType
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.presentation.NavigationParameters
import com.melvonor.login.data.dataremote.LoginConfig

data class AttendanceFragmentParameters(
    val remoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig,

    val arrayType: List<AttendanceType>,
    val isDashboardFragment: Boolean= false
) : NavigationParameters(), Parcelable {

    override fun convertToUri(): String {
        // Uri.encode escapes characters such as slashes, so the JSON stays a single route segment.
        return Uri.encode(JsonHelper.moshi.adapter(AttendanceFragmentParameters::class.java).lenient().toJson(this))
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(remoteConfigObject, flags)
        parcel.writeParcelable(loginConfig, flags)

        // The list is written as a count followed by each item's own fields, with no class header,
        // so the reader needs the count first. For two types it writes 2, then both items.
        parcel.writeInt(arrayType.size)
        arrayType.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt (if (isDashboardFragment) 1 else 0 )
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AttendanceFragmentParameters> {
        override fun createFromParcel(parcel: Parcel): AttendanceFragmentParameters {
            // Reads fields in write order, and the !! turns a missing config object into a
            // NullPointerException.
            return AttendanceFragmentParameters(
                parcel.readParcelable(AttendanceFragmentParameters::class.java.classLoader)!!,
                parcel.readParcelable(AttendanceFragmentParameters::class.java.classLoader)!!,

                parcel.let {
                    val size = it.readInt()
                    List(size) { _ -> AttendanceType.CREATOR.createFromParcel(it) }
                }, parcel.readInt()!=0
            )
        }

        override fun newArray(size: Int): Array<AttendanceFragmentParameters?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // Static field required by the Parcelable contract
        @JvmField
        val CREATOR: Parcelable.Creator<AttendanceFragmentParameters> = Creator()
    }

}
