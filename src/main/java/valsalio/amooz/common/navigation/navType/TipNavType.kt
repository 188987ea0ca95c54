/*
 * Carries a tip screen's arguments through Jetpack Navigation in two forms: as URI-encoded Gson
 * JSON in a route, or as a Parcelable in a Bundle. The companion object is both the NavType and
 * the Parcelable CREATOR. writeToParcel and createFromParcel must keep the same field order,
 * because a Parcel is read strictly in sequence. Compared with StoryNavType, it has more nullable
 * ids, and it has three booleans that are stored as ints.
 */
package valsalio.amooz.common.navigation.navType

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavType
import com.google.gson.Gson

data class TipNavType(
    val tipId: Int,
    val sessionId: Int?,
    val sessionTitle: String?,
    val lessonId: Int?,
    val parentCourseId: Int?,
    val parentCourseName: String?,
    val parentSubCourseId: Int?,
    val parentSubCourseName: String?,
    val isFromLesson: Boolean,
    val showContinueButton: Boolean = false,
    val isRelatedTipToLesson: Boolean = false,
) : Parcelable {
    /**
     * Nullable allowed, so get yields null when the key is absent or, below API 33, when the
     * stored Parcelable is another type.
     */
    companion object NavigationType : NavType<TipNavType>(isNullableAllowed = true) {
        override fun parseValue(value: String): TipNavType =
            Gson().fromJson(value, TipNavType::class.java)

        override fun put(bundle: Bundle, key: String, value: TipNavType) {
            bundle.putParcelable(key, value)
        }

        override fun get(bundle: Bundle, key: String): TipNavType? {
            // Uses the typed lookup on API 33 and up, and on older versions the deprecated untyped
            // lookup plus a safe cast.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(key, TipNavType::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(key) as? TipNavType
            }
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TipNavType> = object : Parcelable.Creator<TipNavType> {
            // Arguments are evaluated left to right, which matches the write order. Each nullable
            // id consumes a flag and then, only if the flag is non-zero, the value. Each boolean
            // is one int where any non-zero value means true. For example, sessionId null followed
            // by lessonId 4 is read from the ints 0, 1, 4.
            override fun createFromParcel(parcel: Parcel) = TipNavType(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<TipNavType?>(size)
        }
    }

    override fun describeContents(): Int = 0

    // Nullable ints are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Keep this sequence in step with createFromParcel, since any mismatch shifts every later
        // read.
        dest.writeInt(tipId)
        if (sessionId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sessionId)
        }
        dest.writeString(sessionTitle)
        if (lessonId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lessonId)
        }
        if (parentCourseId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(parentCourseId)
        }
        dest.writeString(parentCourseName)
        if (parentSubCourseId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(parentSubCourseId)
        }
        dest.writeString(parentSubCourseName)
        // The defaulted flags are still written explicitly, so a parceled value keeps whatever the
        // sender set rather than falling back to false.
        dest.writeInt(if (isFromLesson) 1 else 0)
        dest.writeInt(if (showContinueButton) 1 else 0)
        dest.writeInt(if (isRelatedTipToLesson) 1 else 0)
    }
}
