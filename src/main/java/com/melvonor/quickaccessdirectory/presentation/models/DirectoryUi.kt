package com.melvonor.quickaccessdirectory.presentation.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melvonor.quickaccessdirectory.R
import kotlinx.parcelize.Parcelize

/**
 * A directory entry as the screens show it. Parcelled by hand, as the navigation parameters read
 * it through [CREATOR] without a class header.
 */
data class DirectoryUi(
    val uid: String? = null,
    val name: String? = null,
    val picture: String? = null,
    val type: String? = null,
    val department: String? = null,
    val address: String? = null,
    val phone: List<DirectoryPhoneUi>? = null,
    val email: List<DirectoryEmailUi>? = null
) : Parcelable {

    /** The order must match [CREATOR.createFromParcel]; a null list reads back as null. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The six strings go first, in constructor order. The reader reads them back in exactly
        // this sequence.
        listOf(uid, name, picture, type, department, address).forEach(parcel::writeString)
        // writeList marks a null list, and readArrayList turns that back into null. Each item is
        // written as a Parcelable.
        parcel.writeList(phone)
        parcel.writeList(email)
    }

    override fun describeContents(): Int = 0

    /**
     * readArrayList is deprecated, and the casts are unchecked: element types are not verified
     * when read.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    companion object CREATOR : Parcelable.Creator<DirectoryUi> {
        /**
         * The class loader is needed to rebuild the DirectoryPhoneUi and DirectoryEmailUi items
         * inside the lists.
         */
        override fun createFromParcel(parcel: Parcel): DirectoryUi = DirectoryUi(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readArrayList(DirectoryUi::class.java.classLoader) as List<DirectoryPhoneUi>?,
            parcel.readArrayList(DirectoryUi::class.java.classLoader) as List<DirectoryEmailUi>?
        )

        override fun newArray(size: Int): Array<DirectoryUi?> = arrayOfNulls(size)
    }
}

/** A phone number; without a label from the server it reads "Phone". */
@Parcelize
data class DirectoryPhoneUi(val value: String?, val label: String? = null) : Parcelable {
    /**
     * Only a null label falls back to the resource. An empty label is kept as it is.
     */
    fun getPhoneLabel(context: Context): String? = label ?: context.getString(R.string.directory_detail_phones)
}

/** A mail address; without a label from the server it reads "Email". */
@Parcelize
data class DirectoryEmailUi(val value: String?, val label: String? = null) : Parcelable {
    /**
     * Only a null label falls back to the resource. An empty label is kept as it is.
     */
    fun getEmailLabel(context: Context): String? = label ?: context.getString(R.string.directory_detail_emails)
}
