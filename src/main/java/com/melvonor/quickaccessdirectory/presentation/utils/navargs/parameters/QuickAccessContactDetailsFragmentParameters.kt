/*
 * Bundles the login config, an optional quick-access entry, an optional contact, an image Int and
 * an optional image URI string for the contact details screen. It converts them into either a
 * URI-encoded Moshi JSON string or a Parcel. In the Parcel, each nullable model is preceded by an
 * int flag: 1 when the model is present and 0 when it is absent. The constructor checks this flag
 * before trying to read the model.
 */
package com.melvonor.quickaccessdirectory.presentation.utils.navargs.parameters

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.presentation.NavigationParameters
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.quickaccessdirectory.presentation.models.ContactModel
import com.melvonor.quickaccessdirectory.presentation.models.QuickAccessUi

data class QuickAccessContactDetailsFragmentParameters(
    val loginConfig: LoginConfig,
    val quickAccess: QuickAccessUi? = null,
    val contact: ContactModel? = null,
    val image: Int,
    val imageUri: String? = null
) : NavigationParameters(), Parcelable {

    override fun convertToUri(): String {
        return Uri.encode(
            JsonHelper.moshi.adapter(QuickAccessContactDetailsFragmentParameters::class.java)
                .lenient().toJson(this)
        )
    }

    /**
     * A flag of 0 yields null and reads nothing more, while any other value reads the model
     * inline. For example, with quickAccess set and contact null, the stream is config, 1,
     * quickAccess, 0, image, imageUri.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(QuickAccessContactDetailsFragmentParameters::class.java.classLoader)!!,
        parcel.readInt().let { if (it == 0) null else QuickAccessUi.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else ContactModel.createFromParcel(parcel) },
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(loginConfig, flags)
        // The flag is needed because the model is written inline with no header. Without it the
        // reader could not tell whether a QuickAccessUi follows.
        if (quickAccess == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            quickAccess.writeToParcel(parcel, flags)
        }
        if (contact == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contact.writeToParcel(parcel, flags)
        }
        // image is always written as a plain Int, while imageUri may be null. Both come last to
        // match the constructor's final two reads.
        parcel.writeInt(image)
        parcel.writeString(imageUri)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuickAccessContactDetailsFragmentParameters> {
        override fun createFromParcel(parcel: Parcel): QuickAccessContactDetailsFragmentParameters {
            return QuickAccessContactDetailsFragmentParameters(parcel)
        }

        override fun newArray(size: Int): Array<QuickAccessContactDetailsFragmentParameters?> {
            return arrayOfNulls(size)
        }
    }

}
