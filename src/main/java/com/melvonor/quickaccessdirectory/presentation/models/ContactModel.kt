package com.melvonor.quickaccessdirectory.presentation.models

import android.os.Parcel
import android.os.Parcelable

/**
 * A campus contact: its addresses ([locations], the first one is shown in the list), phone, mail
 * and picture URL. Parcelled by hand, as the navigation parameters read it through [CREATOR].
 */
data class ContactModel(
    val campus: String? = null,
    val locations: List<ContactLocationModel> = emptyList(),
    val phone: String? = null,
    val email: String? = null,
    val img: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(campus)
        // Only the location strings travel. A null value is written as null and reads back as
        // null.
        parcel.writeStringList(locations.map { it.value })
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(img)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContactModel> {
        /**
         * Fields are read in the order written. Changing one side alone shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): ContactModel = ContactModel(
            parcel.readString(),
            parcel.createStringArrayList().orEmpty().map { ContactLocationModel(it) },
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ContactModel?> = arrayOfNulls(size)
    }
}

data class ContactLocationModel(val value: String?)
