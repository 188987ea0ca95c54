package valsalio.amooz.feature_shared.component.completable_sentence.ui.dragaddrop

import android.os.Parcel
import android.os.Parcelable

// The completable-sentence counterpart of sentence.dragaddrop.SelectionState, over this package's models.
enum class SelectionState: Parcelable {
    Selected,
    UnSelected,
    Dragging;

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The constant is stored by name, so renaming a constant stops older parcels from restoring;
     * valueOf throws on unknown names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
    companion object CREATOR : Parcelable.Creator<SelectionState> {
        override fun createFromParcel(parcel: Parcel): SelectionState {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SelectionState?> {
            return arrayOfNulls(size)
        }
    }
}
