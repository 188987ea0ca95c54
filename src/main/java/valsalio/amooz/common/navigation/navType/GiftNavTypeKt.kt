/*
 * Turns a gift argument into URI-escaped JSON for a route, which parseValue reads back.
 */
@file:JvmName("GiftNavTypeKt")

package valsalio.amooz.common.navigation.navType

import android.net.Uri
import com.google.gson.Gson

fun GiftNavType.toNavType(): String = Uri.encode(Gson().toJson(this))
