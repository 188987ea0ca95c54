/*
 * Packs a finished session's outcome so it can move between navigation destinations, either inside
 * a Bundle as a Parcelable or inside a route string as JSON. The companion object holds the
 * Parcelable CREATOR and also acts as the NavType that the navigation graph uses to put, get and
 * parse the argument. writeToParcel and Creator.createFromParcel must list the fields in the same
 * order and with the same types, or every later field reads the wrong values.
 */
package valsalio.amooz.common.navigation.navType

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavType
import com.google.gson.Gson

data class SessionResultNavType(
    val lessonId: Int,
    val sessionId: Int,
    val sessionType: String,
    val xp: Int,
    val score: Int,
    val isBoost: Boolean,
    val xpLimitation: String,
    val isOpenerExam: Boolean,
    val isPassed: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(lessonId)
        parcel.writeInt(sessionId)
        parcel.writeString(sessionType)
        parcel.writeInt(xp)
        parcel.writeInt(score)
        // Booleans are written as ints, 1 for true and 0 for false; the Creator maps any nonzero
        // int back to true.
        parcel.writeInt(if (isBoost) 1 else 0)
        parcel.writeString(xpLimitation)
        parcel.writeInt(if (isOpenerExam) 1 else 0)
        parcel.writeInt(if (isPassed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * With isNullableAllowed = true the argument may be declared nullable in the graph; get then
     * returns null when the key is missing.
     */
    companion object NavigationType : NavType<SessionResultNavType>(isNullableAllowed = true) {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionResultNavType> = Creator()

        /**
         * Builds the object from JSON such as the string toNavType produces, matching JSON keys to
         * field names.
         */
        override fun parseValue(value: String): SessionResultNavType {
            return Gson().fromJson(value, SessionResultNavType::class.java)
        }

        override fun put(bundle: Bundle, key: String, value: SessionResultNavType) {
            bundle.putParcelable(key, value)
        }

        override fun get(bundle: Bundle, key: String): SessionResultNavType? {
            // The type-checked getParcelable exists from Android 13 (TIRAMISU); older versions use
            // the untyped call and a safe cast, which gives null if the stored value has another
            // type.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(key, SessionResultNavType::class.java)
            } else {
                bundle.getParcelable<Parcelable>(key) as? SessionResultNavType
            }
        }
    }

    class Creator : Parcelable.Creator<SessionResultNavType> {
        override fun createFromParcel(parcel: Parcel): SessionResultNavType {
            // Reads in exactly the write order: lessonId, sessionId, sessionType, xp, score,
            // isBoost, xpLimitation, isOpenerExam, isPassed.
            return SessionResultNavType(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SessionResultNavType?> {
            return arrayOfNulls(size)
        }
    }
}
