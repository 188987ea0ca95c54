/*
 * Carries the outcome of a payment, meaning added gems and energy, reason texts, a result string
 * and two flags, between navigation destinations. The companion object acts as the NavType:
 * parseValue builds the object from Gson JSON, put stores it as a Parcelable, and get reads it
 * with the API-specific getter. The parcel layout is two ints, three strings and two ints, and
 * writeToParcel and Creator must keep that exact order.
 */
package valsalio.amooz.common.navigation.navType

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavType
import com.google.gson.Gson

data class PaymentResultNavType(
    val addedGemCount: Int = 0,
    val addedEnergyCount: Int = 0,
    val reason: String = "",
    val additionalReason: String = "",
    val result: String = "",
    val networkAvailable: Boolean = true,
    val isDirectPurchaseSafe: Boolean = true,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        this.apply {
            dest.writeInt(this.addedGemCount)
            dest.writeInt(this.addedEnergyCount)
            // The three strings are read back with a non-null assertion, so writing them as
            // non-null values keeps createFromParcel from throwing.
            dest.writeString(this.reason)
            dest.writeString(this.additionalReason)
            dest.writeString(this.result)
            // Booleans are encoded as ints. true becomes 1 and false becomes 0, and Creator
            // decodes any non-zero value as true.
            dest.writeInt(if (this.networkAvailable) 1 else 0)
            dest.writeInt(if (this.isDirectPurchaseSafe) 1 else 0)
        }
    }

    companion object NavigationType :
        NavType<PaymentResultNavType>(isNullableAllowed = true) {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentResultNavType> = Creator()

        override fun parseValue(value: String): PaymentResultNavType = Gson().fromJson(value, PaymentResultNavType::class.java)

        override fun put(bundle: Bundle, key: String, value: PaymentResultNavType) = bundle.putParcelable(key, value)

        /**
         * On older API levels, the safe cast returns null instead of throwing when the stored
         * Parcelable is of a different type.
         */
        override fun get(bundle: Bundle, key: String): PaymentResultNavType? = when {
            Build.VERSION.SDK_INT >= 33 -> bundle.getParcelable(
                key,
                PaymentResultNavType::class.java
            )
            else -> @Suppress("Deprecation") (bundle.getParcelable<Parcelable>(key) as? PaymentResultNavType)
        }
    }

    class Creator : Parcelable.Creator<PaymentResultNavType> {
        /**
         * The fields are read in the same order writeToParcel wrote them. Reordering one side
         * alone would shift every later value, for example reading addedEnergyCount into
         * addedGemCount.
         */
        override fun createFromParcel(parcel: Parcel): PaymentResultNavType = PaymentResultNavType(
            addedGemCount = parcel.readInt(),
            addedEnergyCount = parcel.readInt(),
            reason = parcel.readString()!!,
            additionalReason = parcel.readString()!!,
            result = parcel.readString()!!,
            networkAvailable = parcel.readInt() != 0,
            isDirectPurchaseSafe = parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<PaymentResultNavType?> = arrayOfNulls(size)
    }
}
