/*
 * Carries one AI assistant entry through an Android Parcel by hand: writeToParcel and Creator must
 * write and read the fields in the same order, and the framework finds Creator through the static
 * CREATOR field.
 */
package valsalio.amooz.common.model

import android.os.Parcel
import android.os.Parcelable

data class AiAssistantModel(
    val id: Int? = null,
    val type: AiAssistantTypeModel?,
    val hasAudio: Boolean? = false,
    val name: String? = null,
    val thumbnail: String? = null,
    val starter: List<String>? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // id, type and hasAudio each get a leading flag, 0 for null and 1 when a value follows,
        // because writeInt cannot carry null.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }

        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The type is stored by its enum name, and reading turns that name back into a
            // constant with valueOf.
            dest.writeString(type.name)
        }

        if (hasAudio == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasAudio) 1 else 0)
        }

        // writeString and writeStringList handle null themselves, so these fields need no flag.
        dest.writeString(name)
        dest.writeString(thumbnail)
        dest.writeStringList(starter)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<AiAssistantModel> {
        // Each nullable value is preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel): AiAssistantModel = AiAssistantModel(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt().takeIf { it != 0 }?.let { AiAssistantTypeModel.valueOf(parcel.readString()!!) },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
        )

        override fun newArray(size: Int): Array<AiAssistantModel?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Makes CREATOR a static Java field, which is where Parcelable lookup expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AiAssistantModel> = Creator()
    }
}
