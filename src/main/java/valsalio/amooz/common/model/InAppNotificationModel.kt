/*
 * Carries an in-app notification's content and its silent flag as a hand-written Parcelable.
 * writeToParcel stores the flag as an int and then six strings in declaration order. CREATOR reads
 * them back in that same order, so any change to one list must be made to the other.
 */
package valsalio.amooz.common.model

import android.os.Parcel
import android.os.Parcelable

data class InAppNotificationModel(
    val hasSilentNotification: Boolean = false,
    val title: String = "",
    val subTitle: String = "",
    val imageUrl: String? = null,
    val mainButtonLabel: String? = null,
    val dismissButtonLabel: String? = null,
    val link: String? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<InAppNotificationModel> {
        override fun createFromParcel(parcel: Parcel): InAppNotificationModel {
            // Reads must follow writeToParcel's order; title and subTitle are non-null, so their
            // reads are asserted with !!.
            return InAppNotificationModel(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InAppNotificationModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeInt(if (hasSilentNotification) 1 else 0)
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeString(imageUrl)
        dest.writeString(mainButtonLabel)
        dest.writeString(dismissButtonLabel)
        dest.writeString(link)
    }
}
