/*
 * Serializes a MediacastNavType to Gson JSON, URI-encoded for use in route strings.
 */
@file:JvmName("MediacastNavTypeKt")

package valsalio.amooz.common.navigation.navType

import android.net.Uri
import com.google.gson.Gson

fun MediacastNavType.toNavType(): String = Uri.encode(Gson().toJson(this))
