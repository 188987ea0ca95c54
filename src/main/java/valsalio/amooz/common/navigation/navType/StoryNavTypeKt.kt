/*
 * Turns a StoryNavType into URI-encoded JSON for a route, which parseValue reads back.
 */
package valsalio.amooz.common.navigation.navType

import android.net.Uri
import com.google.gson.Gson

fun StoryNavType.toNavType(): String {
    return Uri.encode(Gson().toJson(this))
}
