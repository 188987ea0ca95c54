/*
 * Carries one navigation argument as a single Parcelable value. toNavType turns it into
 * URI-encoded Gson JSON for the route, and parseValue reads that JSON back. put and get store it
 * in the destination Bundle as a Parcelable. The companion object serves as both the NavType and
 * the Parcelable creator, so writeToParcel and createFromParcel must agree on field order.
 */
package valsalio.amooz.common.navigation.navType

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavType
import com.google.gson.Gson

data class PreviewToLessonNavType(
    val needToShowSubCourseList: Boolean,
    val lessonId: Int?,
    val sessionId: Int?,
) : Parcelable {


    /**
     * Passing true to NavType allows null values for this argument type.
     */
    companion object NavigationType : NavType<PreviewToLessonNavType>(true) {
        @JvmField
        val CREATOR: Parcelable.Creator<PreviewToLessonNavType> =
            object : Parcelable.Creator<PreviewToLessonNavType> {
                // Reads the layout that writeToParcel produces: a 0/1 int for the boolean, then
                // for each nullable id a presence flag, followed by the id only when that flag is
                // nonzero.
                override fun createFromParcel(parcel: Parcel): PreviewToLessonNavType {
                    return PreviewToLessonNavType(
                        needToShowSubCourseList = parcel.readInt() != 0,
                        lessonId = if (parcel.readInt() == 0) null
                        else parcel.readInt(),

                        sessionId = if (parcel.readInt() == 0) null
                        else parcel.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<PreviewToLessonNavType?> {
                    return arrayOfNulls(size)
                }
            }

        override fun parseValue(value: String): PreviewToLessonNavType {
            return Gson().fromJson(value, PreviewToLessonNavType::class.java)
        }

        override fun put(bundle: Bundle, key: String, value: PreviewToLessonNavType) {
            bundle.putParcelable(key, value)
        }

        /**
         * On API 33 and above this uses the typed lookup. Below that, the untyped result is cast
         * with as?, so a missing key or a value of another type gives null.
         */
        override fun get(bundle: Bundle, key: String): PreviewToLessonNavType? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(key, PreviewToLessonNavType::class.java)
            } else {
                bundle.getParcelable<Parcelable>(key) as? PreviewToLessonNavType
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (needToShowSubCourseList) 1 else 0)

        // For example, true with lessonId 5 and sessionId null writes 1, 1, 5, 0.
        if (lessonId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lessonId)
        }

        if (sessionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sessionId)
        }
    }
}

fun PreviewToLessonNavType.toNavType(): String = Uri.encode(Gson().toJson(this))
