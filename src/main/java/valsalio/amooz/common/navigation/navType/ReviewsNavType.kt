/*
 * Carries the arguments for a reviews screen: an explore type and an optional id for it. The
 * companion NavType parses them from a JSON route string or keeps them in a Bundle as a
 * Parcelable. The parcel form stores the enum by its name, followed by the flagged typeId.
 */
package valsalio.amooz.common.navigation.navType

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavType

import com.google.gson.Gson

import valsalio.amooz.common.model.SearchExploreTypeModel

data class ReviewsNavType(
    val type: SearchExploreTypeModel,
    val typeId: Int?,
): Parcelable {
    companion object NavigationType: NavType<ReviewsNavType>(true) {
        override fun parseValue(value: String): ReviewsNavType {
            return Gson().fromJson(value, ReviewsNavType::class.java)
        }

        override fun put(bundle: Bundle, key: String, value: ReviewsNavType) {
            bundle.putParcelable(key, value)
        }

        override fun get(bundle: Bundle, key: String): ReviewsNavType? {
            // API 33 and above use the typed lookup. Older versions safe-cast an untyped result,
            // returning null when the key is absent or holds another type.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle.getParcelable(
                    key,
                    ReviewsNavType::class.java
                )
            else
                bundle.getParcelable<Parcelable>(key) as? ReviewsNavType
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReviewsNavType> {
            override fun createFromParcel(parcel: Parcel): ReviewsNavType {
                // valueOf throws if the stored name matches no SearchExploreTypeModel constant. A
                // 0 flag restores a null typeId, while the ints 1 then 12 give typeId 12.
                return ReviewsNavType(
                    type = SearchExploreTypeModel.valueOf(parcel.readString()!!),
                    typeId = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ReviewsNavType?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // typeId is preceded by a 1/0 flag telling whether it is present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.type.name)
        typeId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }
}
