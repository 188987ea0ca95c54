/*
 * Encodes a shopping argument as URI-escaped JSON so it can be placed inside a navigation route.
 */
@file:JvmName("ShoppingNavTypeKt")

package valsalio.amooz.common.navigation.navType

import android.net.Uri
import com.google.gson.Gson

fun ShoppingNavType.toNavType(): String = Uri.encode(Gson().toJson(this))
