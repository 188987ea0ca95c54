/*
 * Wraps a sentence and its translation as a Parcelable so it can travel inside an Android Bundle.
 * writeToParcel and Creator.createFromParcel must handle the two strings in the same order, or the
 * values come back swapped.
 */
package valsalio.amooz.common.navigation.navType

import android.os.Parcel
import android.os.Parcelable

data class SelectedSentenceModel(
    val text: String,
    val translate: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(translate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedSentenceModel> = Creator()
    }

    class Creator : Parcelable.Creator<SelectedSentenceModel> {
        override fun createFromParcel(parcel: Parcel): SelectedSentenceModel {
            // Reads text and then translate, in the order they were written; the non-null
            // assertion throws if a null string is read back.
            return SelectedSentenceModel(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<SelectedSentenceModel?> {
            return arrayOfNulls(size)
        }
    }
}
