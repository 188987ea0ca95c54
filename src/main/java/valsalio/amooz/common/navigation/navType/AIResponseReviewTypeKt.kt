/*
 * Turns the value into Gson JSON, then URI-encodes it so it fits in a route.
 */
package valsalio.amooz.common.navigation.navType

import android.net.Uri
import com.google.gson.Gson

fun AIResponseReviewType.toNavType(): String {
    return Uri.encode(Gson().toJson(this))
}
