/*
 * Turns question arguments into URI-encoded JSON so they can be embedded in a navigation route.
 */
@file:JvmName("QuestionsNavTypeKt")

package valsalio.amooz.common.navigation.navType

import android.net.Uri

import com.google.gson.Gson

fun QuestionsNavType.toNavType(): String = Uri.encode(Gson().toJson(this))
fun OnboardingQuestionsNavType.toNavType(): String = Uri.encode(Gson().toJson(this))
