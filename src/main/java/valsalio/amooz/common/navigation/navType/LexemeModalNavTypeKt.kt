/*
 * Turns the arguments into URI-encoded JSON for a route, the form parseValue reads back.
 */
package valsalio.amooz.common.navigation.navType

import android.net.Uri
import com.google.gson.Gson

fun LexemeModalNavType.toNavType(): String = Uri.encode(Gson().toJson(this))
