/*
 * Holds an optional tag id, title and list of ids for navigation. It is parsed from JSON by the
 * companion's parseValue, or moved through a Bundle as a Parcelable by put and get. writeToParcel
 * and CREATOR share one field order: tagId with a presence marker, then title, then ids as a
 * marker, a size and the values.
 */
package valsalio.amooz.common.navigation.navType

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavType

import com.google.gson.Gson

data class ExploreCategoryNavType(
    val tagId: Int?,
    val title: String?,
    val ids: List<Int>?,
) : Parcelable {

    /**
     * Example: tagId null, title "A" and ids [4, 7] write 0, "A", 1, 2, 4, 7 in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.tagId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(this.tagId)
        }
        parcel.writeString(this.title)
        if (this.ids == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(this.ids.size)
            this.ids.forEach(parcel::writeInt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Passing true lets the argument be declared nullable in a navigation graph.
     */
    companion object NavigationType : NavType<ExploreCategoryNavType>(true) {

        override fun parseValue(value: String): ExploreCategoryNavType {
            return Gson().fromJson(value, ExploreCategoryNavType::class.java)
        }

        override fun put(bundle: Bundle, key: String, value: ExploreCategoryNavType) {
            bundle.putParcelable(key, value)
        }

        @Suppress("DEPRECATION")
        override fun get(bundle: Bundle, key: String): ExploreCategoryNavType? {
            // API 33 uses the typed lookup. Older versions cast safely, giving null when the key
            // is missing or holds another type.
            return if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(key, ExploreCategoryNavType::class.java)
            } else {
                bundle.getParcelable<Parcelable>(key) as? ExploreCategoryNavType
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ExploreCategoryNavType?> =
            object : Parcelable.Creator<ExploreCategoryNavType?> {
                override fun createFromParcel(parcel: Parcel): ExploreCategoryNavType {
                    return ExploreCategoryNavType(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else {
                            // The size is read before the values so the loop consumes exactly the
                            // ids written. A size of 0 yields an empty list, not null.
                            val size = parcel.readInt()
                            ArrayList<Int>(size).apply {
                                repeat(size) {
                                    add(parcel.readInt())
                                }
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<ExploreCategoryNavType?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
