package com.melvonor.quickaccessdirectory.presentation.models

import android.os.Parcel
import android.os.Parcelable

/**
 * A quick access entry (a service of the school) with the ways to reach it. Parcelled by hand, as
 * the navigation parameters read it through [CREATOR].
 */
data class QuickAccessUi(
    val title: String,
    val phone: String? = null,
    val email: String? = null,
    val address: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The four strings go in constructor order, and the reader follows the same order.
        listOf(title, phone, email, address).forEach(parcel::writeString)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QuickAccessUi> {
        /**
         * A null title read back becomes empty, since the title cannot be null.
         */
        override fun createFromParcel(parcel: Parcel): QuickAccessUi =
            QuickAccessUi(parcel.readString().orEmpty(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<QuickAccessUi?> = arrayOfNulls(size)
    }
}
