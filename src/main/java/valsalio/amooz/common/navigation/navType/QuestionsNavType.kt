/*
 * Carries the arguments for a questions screen through Navigation. The companion NavType rebuilds
 * an instance by parsing a JSON route string, and it stores or fetches the instance in a Bundle as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel form a pair that must write and read
 * the same fields in the same order, with each nullable field guarded by a presence flag.
 */
package valsalio.amooz.common.navigation.navType

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavType

import com.google.gson.Gson

data class QuestionsNavType(
    val ids: List<Int>?,
    val sessionId: Int,
    val sessionTitle: String?,
    val lessonId: Int,
    val parentCourseId: Int?,
    val parentCourseName: String?,
    val parentSubCourseId: Int?,
    val parentSubCourseName: String?,
    val isOpenerExam: Boolean,
) : Parcelable {

    /**
     * Passing true allows this navigation argument to be declared nullable.
     */
    companion object NavigationType : NavType<QuestionsNavType>(true) {
        override fun parseValue(value: String): QuestionsNavType {
            // Parses the JSON that toNavType builds, once the route's URI encoding is undone.
            return Gson().fromJson(value, QuestionsNavType::class.java)
        }

        override fun put(bundle: Bundle, key: String, value: QuestionsNavType) {
            bundle.putParcelable(key, value)
        }

        override fun get(bundle: Bundle, key: String): QuestionsNavType? {
            // API 33 and above use the typed lookup. Older versions read an untyped Parcelable,
            // and the safe cast gives null if the key is missing or holds another type.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(
                key, QuestionsNavType::class.java
            ) else bundle.getParcelable<Parcelable>(key) as? QuestionsNavType
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<QuestionsNavType> {
            override fun createFromParcel(parcel: Parcel) =
                QuestionsNavType(
                    ids = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                        parcel.readInt()
                    },
                    sessionId = parcel.readInt(),
                    sessionTitle = parcel.readString(),
                    lessonId = parcel.readInt(),
                    parentCourseId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    parentCourseName = parcel.readString(),
                    parentSubCourseId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    parentSubCourseName = parcel.readString(),
                    isOpenerExam = parcel.readInt() != 0
                )

            override fun newArray(size: Int) =
                arrayOfNulls<QuestionsNavType?>(size)
        }
    }

    override fun describeContents(): Int = 0

    // Nullable values are preceded by a 1/0 flag telling whether they are present.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ids?.let {

            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { item -> dest.writeInt(item) }

        } ?: dest.writeInt(0)
        dest.writeInt(sessionId)
        dest.writeString(sessionTitle)
        dest.writeInt(lessonId)

        parentCourseId?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        dest.writeString(parentCourseName)

        parentSubCourseId?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        dest.writeString(parentSubCourseName)
        dest.writeInt(if (isOpenerExam) 1 else 0)
    }

}
