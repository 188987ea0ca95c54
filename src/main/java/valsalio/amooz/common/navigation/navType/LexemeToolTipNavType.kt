/*
 * Carries a lexeme id, the four edges of a rectangle, an x/y point, two review flags, an origin
 * string and an optional nested model as one navigation argument. NavigationType keeps it in a
 * Bundle as a Parcelable and parses route strings from the Gson JSON that toNavType produces.
 * Reading and writing the parcel must follow the same field order, because the values carry no
 * names.
 */
package valsalio.amooz.common.navigation.navType

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavType
import com.google.gson.Gson
import valsalio.amooz.common.model.LexemeModalAndToolTipModel

data class LexemeToolTipNavType(
    val lexemeId: Long,
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val x: Float,
    val y: Float,
    val showReviewSheet: Boolean = true,
    val showReviewButtons: Boolean = true,
    val origin: String,
    val lexemeModalAndToolTipModel: LexemeModalAndToolTipModel? = null
): Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them, and any non-zero int comes back
     * as true. origin is asserted non-null, which holds because writeToParcel always writes the
     * non-null property.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        if (parcel.readInt() != 0) LexemeModalAndToolTipModel.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(lexemeId)
        parcel.writeFloat(left)
        parcel.writeFloat(top)
        parcel.writeFloat(right)
        parcel.writeFloat(bottom)
        parcel.writeFloat(x)
        parcel.writeFloat(y)
        parcel.writeInt(if (showReviewSheet) 1 else 0)
        parcel.writeInt(if (showReviewButtons) 1 else 0)
        parcel.writeString(origin)
        // A 0/1 flag comes before the nested model so the reader knows whether its data follows. A
        // null model writes only the 0.
        if (lexemeModalAndToolTipModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lexemeModalAndToolTipModel.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    object NavigationType: NavType<LexemeToolTipNavType>(isNullableAllowed = true) {
        override fun parseValue(value: String): LexemeToolTipNavType =
            Gson().fromJson(value, LexemeToolTipNavType::class.java)

        override fun put(bundle: Bundle, key: String, value: LexemeToolTipNavType) {
            bundle.putParcelable(key, value)
        }

        override fun get(
            bundle: Bundle,
            key: String
        ): LexemeToolTipNavType? {
            // From API 33 the typed getParcelable is used. Older versions use the untyped call,
            // where the safe cast gives null if the stored value has another type.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(key, LexemeToolTipNavType::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable(key) as? LexemeToolTipNavType
            }
        }
    }

    /**
     * Android finds the Parcelable factory through the static field named CREATOR, which this
     * companion provides.
     */
    companion object CREATOR : Parcelable.Creator<LexemeToolTipNavType> {
        override fun createFromParcel(parcel: Parcel): LexemeToolTipNavType {
            return LexemeToolTipNavType(parcel)
        }

        override fun newArray(size: Int): Array<LexemeToolTipNavType?> {
            return arrayOfNulls(size)
        }
    }

}
