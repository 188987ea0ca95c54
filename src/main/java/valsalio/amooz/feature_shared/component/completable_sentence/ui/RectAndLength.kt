/*
 * Makes a Rect plus an integer length parcelable: writeToParcel flattens the rect into four floats
 * followed by the int, and Creator reads them back in that order.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.geometry.Rect

data class RectAndLength(val rect: Rect, val length: Int) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order left, top, right, bottom, length must mirror createFromParcel's reads, since
        // Parcel values carry no names.
        parcel.writeFloat(rect.left)
        parcel.writeFloat(rect.top)
        parcel.writeFloat(rect.right)
        parcel.writeFloat(rect.bottom)
        parcel.writeInt(length)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RectAndLength> {
        override fun createFromParcel(parcel: Parcel): RectAndLength {
            return RectAndLength(
                Rect(parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat()),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RectAndLength?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RectAndLength> = Creator()
    }
}
