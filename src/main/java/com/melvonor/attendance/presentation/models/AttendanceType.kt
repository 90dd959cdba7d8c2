/*
 * Two-value attendance status that can go into a Parcel by its name and can also be
 * Java-serialized; CREATOR rebuilds a value from that name.
 */
package com.melvonor.attendance.presentation.models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

enum class AttendanceType : Parcelable, Serializable {
    JUSTIFIED,
    UNJUSTIFIED;

    companion object {
        /**
         * Returns null instead of throwing for an ordinal out of range, so 2 or -1 give null.
         */
        fun valueFromOrdinal(ordinal: Int): AttendanceType? =
            entries.getOrNull(ordinal)

        @JvmField
        val CREATOR: Parcelable.Creator<AttendanceType> = object : Parcelable.Creator<AttendanceType> {
            // Reads the name written by writeToParcel; a name matching no constant makes valueOf
            // throw.
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<AttendanceType>(size)
        }

        private const val serialVersionUID = 1L
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
}
