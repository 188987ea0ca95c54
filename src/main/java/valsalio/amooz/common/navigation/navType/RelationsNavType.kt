/*
 * Carries the arguments for a user's relations screen through Navigation. The companion NavType
 * either parses them from a JSON route string or stores them in a Bundle as a Parcelable.
 * writeToParcel writes userId, userName, currentUser and relationType in that order, and
 * createFromParcel must read them in the same order.
 */
package valsalio.amooz.common.navigation.navType

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavType

import com.google.gson.Gson

data class RelationsNavType(
    val userId: Int,
    val userName: String,
    val currentUser: Boolean,
    val relationType: String = "followers"
): Parcelable {
    companion object NavigationType: NavType<RelationsNavType>(true) {
        override fun parseValue(value: String): RelationsNavType {
            return Gson().fromJson(value, RelationsNavType::class.java)
        }

        override fun put(bundle: Bundle, key: String, value: RelationsNavType) {
            bundle.putParcelable(key, value)
        }

        override fun get(bundle: Bundle, key: String): RelationsNavType? {
            // On API 33 and above the typed lookup is used. Below that, the untyped result is
            // safe-cast, giving null on a missing key or a value of another type.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle.getParcelable(
                    key,
                    RelationsNavType::class.java
                )
            else
                bundle.getParcelable<Parcelable>(key) as? RelationsNavType
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<RelationsNavType> {
            override fun createFromParcel(parcel: Parcel): RelationsNavType {
                // The !! on both strings holds because writeToParcel only writes the non-null
                // userName and relationType. currentUser comes back true for any nonzero int.
                return RelationsNavType(
                    userId = parcel.readInt(),
                    userName = parcel.readString()!!,
                    currentUser = parcel.readInt() != 0,
                    relationType = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RelationsNavType?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(userName)
        parcel.writeInt(if (currentUser) 1 else 0)
        parcel.writeString(relationType)
    }
}
