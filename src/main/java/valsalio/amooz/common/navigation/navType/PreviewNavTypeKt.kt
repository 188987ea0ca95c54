/*
 * Turns a PreviewNavType into URI-encoded Gson JSON for use as a route argument.
 */
@file:JvmName("PreviewNavTypeKt")

package valsalio.amooz.common.navigation.navType

import android.net.Uri
import com.google.gson.Gson

fun PreviewNavType.toNavType(): String {
    return Uri.encode(Gson().toJson(this))
}
