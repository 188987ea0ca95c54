/*
 * Encodes review arguments as URI-safe JSON for a navigation route.
 */
@file:JvmName("ReviewsNavTypeKt")

package valsalio.amooz.common.navigation.navType

import android.net.Uri

import com.google.gson.Gson

fun ReviewsNavType.toNavType(): String = Uri.encode(Gson().toJson(this))
