/*
 * Carries the friend fields of a gift screen between navigation destinations. As a route argument
 * the value travels as JSON that parseValue reads back with Gson; inside a Bundle it is stored and
 * read as a Parcelable through put and get.
 */
package valsalio.amooz.common.navigation.navType

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavType
import com.google.gson.Gson
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftNavType(
    val friendId: Int? = null,
    val friendName: String? = null,
    val friendUserName: String? = null,
) : Parcelable{
    companion object NavigationType : NavType<GiftNavType>(isNullableAllowed = true) {
        @Suppress("DEPRECATION")
        override fun get(bundle: Bundle, key: String): GiftNavType? {
            // API 33 added the typed getParcelable. Older releases use the untyped call, and the
            // safe cast returns null if the key holds some other Parcelable.
            return if (Build.VERSION.SDK_INT >= 33)
                bundle.getParcelable(key, GiftNavType::class.java)
            else
                bundle.getParcelable<Parcelable>(key) as? GiftNavType
        }

        override fun parseValue(value: String): GiftNavType {
            return Gson().fromJson(value, GiftNavType::class.java)
        }

        override fun put(bundle: Bundle, key: String, value: GiftNavType) {
            bundle.putParcelable(key, value)
        }
    }
}
