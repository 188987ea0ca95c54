package valsalio.amooz.feature_shared.component.completable_sentence.ui.dragaddrop

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import valsalio.amooz.feature_shared.component.completable_sentence.ui.RectAndLength

// The completable-sentence counterpart of sentence.dragaddrop.TapDraggingState, over this package's models.
class TapDraggingState: DraggingState(), Parcelable {
    /**
     * This is backed by Compose state, so composables that read positions recompose whenever the
     * list is replaced.
     */
    var positions: List<RectAndLength> by mutableStateOf(emptyList())

    override fun describeContents(): Int {
        return 0
    }

    // Only a presence marker is written; positions are not kept across parcelling.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<TapDraggingState> {
        override fun createFromParcel(parcel: Parcel): TapDraggingState {
            // The marker is read and discarded to keep reads matched to writes; a restored
            // instance always starts with empty positions.
            parcel.readInt()
            return TapDraggingState()
        }

        override fun newArray(size: Int): Array<TapDraggingState?> {
            return arrayOfNulls(size)
        }
    }
}
