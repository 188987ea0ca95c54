/*
 * Carries a navigation argument made of a ShoppingTypeModel, optional ints and an optional
 * TransactionRequest. It can travel through a Bundle as a Parcelable or through a route as JSON.
 * As in SessionResultNavType, the companion object acts as the NavType that puts, gets and parses
 * it. Nullable fields are written with a leading presence flag, so writeToParcel and Creator must
 * stay in step field by field.
 */
package valsalio.amooz.common.navigation.navType

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavType
import com.google.gson.Gson
import kotlinx.parcelize.parcelableCreator
import valsalio.amooz.common.model.ShoppingTypeModel
import valsalio.amooz.common.model.TransactionRequest

data class ShoppingNavType(
    val type: ShoppingTypeModel,
    val productId: Int? = null,
    val friendId: Int? = null,
    val count: Int? = null,
    val gemNeed: Int? = null,
    val isApiFetchRequired: Boolean = true,
    val request: TransactionRequest? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is written by its name and read back through valueOf, which throws
        // IllegalArgumentException if the name matches no constant.
        parcel.writeString(type.name)
        // Example: productId = 5 writes 1 and then 5, while a null productId writes only 0, so the
        // reader must check the flag before reading a value.
        if (productId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(productId) }
        if (friendId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(friendId) }
        if (count == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(count) }
        if (gemNeed == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(gemNeed) }
        parcel.writeInt(if (isApiFetchRequired) 1 else 0)
        // The request writes its own fields after the flag; the Creator reads them back through
        // parcelableCreator only when the flag is nonzero.
        if (request == null) parcel.writeInt(0) else { parcel.writeInt(1); request.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object NavigationType : NavType<ShoppingNavType>(isNullableAllowed = true) {
        @JvmField
        val CREATOR: Parcelable.Creator<ShoppingNavType> = Creator()

        /**
         * Reads JSON such as the output of toNavType, matching keys to field names; by default
         * Gson matches the enum by its constant name.
         */
        override fun parseValue(value: String): ShoppingNavType {
            return Gson().fromJson(value, ShoppingNavType::class.java)
        }

        override fun put(bundle: Bundle, key: String, value: ShoppingNavType) {
            bundle.putParcelable(key, value)
        }

        /**
         * Uses the same API-level split as SessionResultNavType.get: a typed lookup on Android 13
         * and later, and an untyped lookup with a safe cast before that.
         */
        override fun get(bundle: Bundle, key: String): ShoppingNavType? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(key, ShoppingNavType::class.java)
            } else {
                bundle.getParcelable<Parcelable>(key) as? ShoppingNavType
            }
        }
    }

    /**
     * Reads the fields strictly in the write order; for each optional int, the flag decides
     * whether a value follows. Example: a parcel holding 1, 5, 0 after the type name gives
     * productId 5 and friendId null.
     */
    class Creator : Parcelable.Creator<ShoppingNavType> {
        // Each nullable value is preceded by a presence flag written in writeToParcel
        override fun createFromParcel(parcel: Parcel): ShoppingNavType = ShoppingNavType(
            type = ShoppingTypeModel.valueOf(parcel.readString()!!),
            productId = if (parcel.readInt() == 0) null else parcel.readInt(),
            friendId = if (parcel.readInt() == 0) null else parcel.readInt(),
            count = if (parcel.readInt() == 0) null else parcel.readInt(),
            gemNeed = if (parcel.readInt() == 0) null else parcel.readInt(),
            isApiFetchRequired = parcel.readInt() != 0,
            request = if (parcel.readInt() != 0) parcelableCreator<TransactionRequest>().createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<ShoppingNavType?> = arrayOfNulls(size)
    }
}
