/*
 * Encodes relation arguments as URI-safe JSON for a navigation route.
 */
@file:JvmName("RelationsNavTypeKt")

package valsalio.amooz.common.navigation.navType

import android.net.Uri

import com.google.gson.Gson

fun RelationsNavType.toNavType(): String = Uri.encode(Gson().toJson(this))
