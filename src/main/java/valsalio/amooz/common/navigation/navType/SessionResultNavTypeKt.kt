/*
 * Encodes a session result as URI-escaped JSON so it can sit inside a navigation route.
 */
@file:JvmName("SessionResultNavTypeKt")

package valsalio.amooz.common.navigation.navType

import android.net.Uri
import com.google.gson.Gson

fun SessionResultNavType.toNavType(): String = Uri.encode(Gson().toJson(this))
