/*
 * Carries a mediacast id plus optional session, lesson, course, sub-course and image details as
 * one navigation argument. NavigationType keeps it in a Bundle as a Parcelable and parses route
 * strings from Gson JSON. The private parcel constructor must read fields in the same order that
 * writeToParcel writes them.
 */
package valsalio.amooz.common.navigation.navType

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavType
import com.google.gson.Gson

data class MediacastNavType(
    val mediacastId: Int,
    val sessionId: Int?,
    val sessionTitle: String?,
    val lessonId: Int?,
    val parentCourseId: Int?,
    val parentCourseName: String?,
    val parentSubCourseId: Int?,
    val parentSubCourseName: String?,
    val imageUrl: String?
) : Parcelable {

    /**
     * Each nullable Int is preceded by a 0/1 flag and is read only when the flag is non-zero.
     * Nullable Strings are read directly because writeString stores null itself. For example, a
     * null sessionId is written as a single 0, so the next read is sessionTitle.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mediacastId)

        // The let block ends with writeInt, whose Unit result is non-null, so the elvis branch
        // runs only when sessionId is null. lessonId, parentCourseId and parentSubCourseId follow
        // the same pattern.
        sessionId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(sessionTitle)

        lessonId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parentCourseId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(parentCourseName)

        parentSubCourseId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(parentSubCourseName)

        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int = 0

    object NavigationType : NavType<MediacastNavType>(isNullableAllowed = true) {
        override fun parseValue(value: String): MediacastNavType =
            Gson().fromJson(value, MediacastNavType::class.java)

        override fun put(bundle: Bundle, key: String, value: MediacastNavType) {
            bundle.putParcelable(key, value)
        }

        override fun get(
            bundle: Bundle,
            key: String
        ): MediacastNavType? {
            // On API 33 and above the typed lookup is used. Below that, the deprecated call with a
            // safe cast returns null when the stored value has a different type.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(key, MediacastNavType::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable(key) as? MediacastNavType
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MediacastNavType> {
        override fun createFromParcel(parcel: Parcel): MediacastNavType = MediacastNavType(parcel)
        override fun newArray(size: Int): Array<MediacastNavType?> = arrayOfNulls(size)
    }
}
