/*
 * Carries a story screen's arguments through Jetpack Navigation in two forms: a JSON string in a
 * route, which parseValue reads with Gson, or a Parcelable in a Bundle, which put and get handle.
 * The companion object is both the NavType and the Parcelable CREATOR. writeToParcel and
 * createFromParcel must agree on field order, because a Parcel is read strictly in sequence.
 */
package valsalio.amooz.common.navigation.navType

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavType
import com.google.gson.Gson

data class StoryNavType(
    val storyId: Int,
    val sessionId: Int,
    val sessionTitle: String?,
    val lessonId: Int,
    val parentCourseId: Int?,
    val parentCourseName: String?,
    val parentSubCourseId: Int?,
    val parentSubCourseName: String?,
) : Parcelable {
    /**
     * isNullableAllowed lets a destination declare this argument nullable; get returns null when
     * the key is missing.
     */
    companion object NavigationType : NavType<StoryNavType>(isNullableAllowed = true) {
        override fun parseValue(value: String): StoryNavType =
            Gson().fromJson(value, StoryNavType::class.java)

        override fun put(bundle: Bundle, key: String, value: StoryNavType) {
            bundle.putParcelable(key, value)
        }

        override fun get(bundle: Bundle, key: String): StoryNavType? {
            // API 33 adds a typed getParcelable; older versions use the untyped call, where the
            // safe cast gives null for a value of another type instead of throwing.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(key, StoryNavType::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(key) as? StoryNavType
            }
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<StoryNavType> = object : Parcelable.Creator<StoryNavType> {
            // Kotlin evaluates these arguments left to right, so each read pulls the next value in
            // writeToParcel's order. For a nullable id, the flag is read first and the value only
            // when the flag is non-zero: a flag of 0 gives null, while 1 followed by 7 gives 7.
            override fun createFromParcel(parcel: Parcel) = StoryNavType(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<StoryNavType?>(size)
        }
    }

    override fun describeContents(): Int = 0

    // Nullable ints are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Reordering or adding any write here needs the same change in createFromParcel.
        dest.writeInt(storyId)
        dest.writeInt(sessionId)
        dest.writeString(sessionTitle)
        dest.writeInt(lessonId)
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
    }
}
