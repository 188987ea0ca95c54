/*
 * Pairs a Compose Rect with an integer length and parcels them as four floats followed by an int,
 * then rebuilds the Rect from those floats when read.
 */
package valsalio.amooz.feature_shared.component.sentence.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.geometry.Rect

data class RectAndLength(
        val rect: Rect,
        val length: Int
): Parcelable {
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeFloat(rect.left)
                dest.writeFloat(rect.top)
                dest.writeFloat(rect.right)
                dest.writeFloat(rect.bottom)
                dest.writeInt(length)
        }

        companion object CREATOR : Parcelable.Creator<RectAndLength> {
                override fun createFromParcel(parcel: Parcel): RectAndLength {
                        // Kotlin evaluates arguments left to right, so the floats come back as
                        // left, top, right and bottom, in write order; reordering the writes would
                        // silently swap coordinates.
                        return RectAndLength(Rect(parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat()), parcel.readInt())
                }

                override fun newArray(size: Int): Array<RectAndLength?> {
                        return arrayOfNulls(size)
                }
        }

}
