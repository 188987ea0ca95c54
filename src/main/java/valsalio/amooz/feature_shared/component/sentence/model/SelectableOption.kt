/*
 * An option with an integer id and display text, parcelled as the id and then the text, and read
 * back in that same order.
 */
package valsalio.amooz.feature_shared.component.sentence.model

import android.os.Parcel
import android.os.Parcelable

data class SelectableOption(
    val id: Int,
    val text: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<SelectableOption> {
        override fun createFromParcel(parcel: Parcel): SelectableOption {
            // The non-null assertion holds because text is written from a non-null String; a
            // parcel without that string throws here.
            return SelectableOption(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SelectableOption?> {
            return arrayOfNulls(size)
        }
    }
}
