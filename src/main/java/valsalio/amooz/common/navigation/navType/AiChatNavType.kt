/*
 * Carries an AI chat screen's arguments between navigation destinations in two forms. As a JSON
 * string it is parsed by the companion's parseValue; as a Parcelable it is stored in a Bundle by
 * put and read back by get. writeToParcel and CREATOR must write and read the fields in the same
 * order, with the same null markers, or every later field is read from the wrong place.
 */
package valsalio.amooz.common.navigation.navType

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavType

import com.google.gson.Gson

data class AiChatNavType(
    val aiChatId: Int,
    val sessionId: Int?,
    val sessionTitle: String?,
    val lessonId: Int?,
    val parentCourseId: Int?,
    val parentCourseName: String?,
    val parentSubCourseId: Int?,
    val parentSubCourseName: String?,
    val imageUrl: String?,
) : Parcelable {

    /**
     * Each nullable Int is written as a marker, followed by the value only when present. For
     * example, sessionId 5 writes 1 then 5, while a null sessionId writes just 0. Nullable Strings
     * need no marker because writeString records null itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(aiChatId)

        if (sessionId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(sessionId)
        }

        parcel.writeString(this.sessionTitle)

        if (this.lessonId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(this.lessonId)
        }

        if (this.parentCourseId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(this.parentCourseId)
        }
        parcel.writeString(this.parentCourseName)

        if (this.parentSubCourseId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(this.parentSubCourseId)
        }
        parcel.writeString(this.parentSubCourseName)

        parcel.writeString(this.imageUrl)
    }

    /**
     * Zero, since no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Passing true to NavType allows the argument to be declared nullable. The companion is both
     * the NavType and the holder of CREATOR.
     */
    companion object NavigationType : NavType<AiChatNavType>(true) {

        override fun parseValue(value: String): AiChatNavType {
            return Gson().fromJson(value, AiChatNavType::class.java)
        }

        override fun put(bundle: Bundle, key: String, value: AiChatNavType) {
            bundle.putParcelable(key, value)
        }

        @Suppress("DEPRECATION")
        override fun get(bundle: Bundle, key: String): AiChatNavType? {
            // From API 33 the typed getParcelable is used. Older versions use the deprecated
            // untyped call with a safe cast, so a missing key or an object of another type gives
            // null.
            return if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(key, AiChatNavType::class.java)
            } else {
                bundle.getParcelable<Parcelable>(key) as? AiChatNavType
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AiChatNavType?> =
            object : Parcelable.Creator<AiChatNavType?> {
                override fun createFromParcel(parcel: Parcel): AiChatNavType {
                    // Arguments are evaluated left to right, so each read takes the next value in
                    // writeToParcel's order. A marker of 0 yields null without reading a value.
                    return AiChatNavType(
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<AiChatNavType?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
