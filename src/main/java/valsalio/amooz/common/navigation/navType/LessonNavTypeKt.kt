/*
 * Turns a lesson argument into URI-escaped JSON for a route, which parseValue reads back.
 */
@file:JvmName("LessonNavTypeKt")

package valsalio.amooz.common.navigation.navType

import android.net.Uri
import com.google.gson.Gson

fun LessonNavType.toNavType(): String = Uri.encode(Gson().toJson(this))
