/*
 * Serialises to Gson JSON, percent-encoded by Uri.encode for use in a route.
 */
@file:JvmName("AiChatNavTypeKt")

package valsalio.amooz.common.navigation.navType

import android.net.Uri

import com.google.gson.Gson

fun AiChatNavType.toNavType(): String = Uri.encode(Gson().toJson(this))
