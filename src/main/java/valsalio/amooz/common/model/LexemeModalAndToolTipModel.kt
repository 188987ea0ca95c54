/*
 * Bundles a lexeme with its review flag, a start and end time in milliseconds within a mediacast,
 * and the sentence with optional translations, so it can travel through a Parcel. writeToParcel
 * writes the fields in declaration order, and CREATOR reads them in that order; the enum travels
 * as its constant name.
 */
package valsalio.amooz.common.model

import android.os.Parcel
import android.os.Parcelable

data class LexemeModalAndToolTipModel(
    val lexemeId: Int,
    val timeToReview: Boolean,
    val mediacastId: Int,
    val start_time_millis: Long,
    val end_time_millis: Long,
    val sentenceText: String,
    val sentenceTextTranslate: String?,
    val translate_in_context: String?,
    val lexemeContextTranslationType: LexemeContextTranslationType
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LexemeModalAndToolTipModel> {
        override fun createFromParcel(parcel: Parcel): LexemeModalAndToolTipModel {
            // valueOf rebuilds the enum from the written name; a string that matches no constant
            // throws IllegalArgumentException.
            return LexemeModalAndToolTipModel(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                LexemeContextTranslationType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<LexemeModalAndToolTipModel?> {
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
        dest.writeInt(lexemeId)
        dest.writeInt(if (timeToReview) 1 else 0)
        dest.writeInt(mediacastId)
        dest.writeLong(start_time_millis)
        dest.writeLong(end_time_millis)
        dest.writeString(sentenceText)
        dest.writeString(sentenceTextTranslate)
        dest.writeString(translate_in_context)
        // Writes name rather than remoteValue, because createFromParcel looks the constant up with
        // valueOf.
        dest.writeString(lexemeContextTranslationType.name)
    }
}
