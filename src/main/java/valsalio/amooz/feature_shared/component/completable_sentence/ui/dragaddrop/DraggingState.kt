package valsalio.amooz.feature_shared.component.completable_sentence.ui.dragaddrop

import valsalio.amooz.feature_shared.component.sentence.dragaddrop.SelectionState
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.DpSize
import valsalio.amooz.feature_shared.component.completable_sentence.model.SelectableOption

// The completable-sentence counterpart of sentence.dragaddrop.DraggingState, over this package's models.
open class DraggingState() : Parcelable {
    lateinit var selectableOption: SelectableOption
    var state by mutableStateOf(SelectionState.UnSelected)
    var home by mutableStateOf(Rect.Zero)
    var baseSize by mutableStateOf(DpSize.Zero)
    var size by mutableStateOf(DpSize.Zero)
    var lines by mutableIntStateOf(1)
    var position by mutableStateOf(Rect.Zero)
    /**
     * This is the ordering key among selected items. The gaps of 1, 10 and 20 are set in onDrag,
     * moveForward and onClicked.
     */
    var selectedTime by mutableStateOf(0L)

    override fun describeContents(): Int = 0

    /**
     * Only a marker int is written. createFromParcel reads it and returns a default instance, so
     * no field, including selectableOption, survives parceling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<DraggingState> {

        override fun createFromParcel(parcel: Parcel): DraggingState {
            parcel.readInt()
            return DraggingState()
        }

        override fun newArray(size: Int): Array<DraggingState?> {
            return arrayOfNulls(size)
        }
    }
}
