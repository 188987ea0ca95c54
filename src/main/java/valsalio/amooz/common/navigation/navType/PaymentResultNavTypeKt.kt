/*
 * Turns a PaymentResultNavType into Gson JSON, either URI-encoded for a route or left raw.
 */
@file:JvmName("PaymentResultNavTypeKt")

package valsalio.amooz.common.navigation.navType

import android.net.Uri
import com.google.gson.Gson

fun PaymentResultNavType.toNavType(): String {
    return Uri.encode(Gson().toJson(this))
}
fun PaymentResultNavType.toJson(): String {
    return Gson().toJson(this)
}
