/*
 * Carries the target of a preview screen, meaning a SearchExploreTypeModel plus optional course,
 * session and lesson ids, between navigation destinations. The companion object acts as the
 * NavType: parseValue decodes Gson JSON, put stores the object as a Parcelable, and get reads it
 * back with the API-specific getter. The parcel holds the enum name followed by a presence flag
 * for each nullable id.
 */
package valsalio.amooz.common.navigation.navType

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavType
import com.google.gson.Gson
import valsalio.amooz.common.model.SearchExploreTypeModel

data class PreviewNavType(
    val type: SearchExploreTypeModel,
    val courseId: Int? = null,
    val sessionId: Int? = null,
    val lessonId: Int? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        this.apply {
            // The enum travels as its name. Creator restores it with valueOf, which throws if the
            // name matches no constant.
            dest.writeString(this.type.name)
            // Each nullable id is written as a flag, 0 for null or 1 for present, and the value
            // follows only when the flag is 1. For example, courseId 5 with null session and
            // lesson ids writes 1, 5, 0, 0.
            if(courseId == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(this.courseId)
            }
            if(sessionId == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(this.sessionId)
            }
            if(this.lessonId == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(this.lessonId)
            }
        }
    }

    companion object NavigationType :
        NavType<PreviewNavType>(isNullableAllowed = true) {
        @JvmField
        val CREATOR: Parcelable.Creator<PreviewNavType> = Creator()

        override fun parseValue(value: String): PreviewNavType = Gson().fromJson(value, PreviewNavType::class.java)

        override fun put(bundle: Bundle, key: String, value: PreviewNavType) = bundle.putParcelable(key, value)

        override fun get(bundle: Bundle, key: String): PreviewNavType? = when {
            Build.VERSION.SDK_INT >= 33 -> bundle.getParcelable(
                key,
                PreviewNavType::class.java
            )
            else -> @Suppress("Deprecation") (bundle.getParcelable<Parcelable>(key) as? PreviewNavType)
        }
    }

    class Creator : Parcelable.Creator<PreviewNavType> {
        /**
         * The flag is read first, and a second int is read only when the flag is non-zero. The
         * order of course, session and lesson must match writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): PreviewNavType = PreviewNavType(
            type = SearchExploreTypeModel.valueOf(parcel.readString()!!),
            courseId = if (parcel.readInt() == 0) { null } else { parcel.readInt() },
            sessionId = if (parcel.readInt() == 0) { null } else { parcel.readInt() },
            lessonId = if (parcel.readInt() == 0) { null } else { parcel.readInt() },
        )

        override fun newArray(size: Int): Array<PreviewNavType?> = arrayOfNulls(size)
    }
}
