/*
 * Serializes a LexemeToolTipNavType to Gson JSON, URI-encoded for use in route strings.
 */
@file:JvmName("LexemeToolTipNavTypeKt")

package valsalio.amooz.common.navigation.navType

import android.net.Uri
import com.google.gson.Gson

fun LexemeToolTipNavType.toNavType(): String = Uri.encode(Gson().toJson(this))
