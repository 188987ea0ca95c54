/*
 * Turns an incoming deeplink's host into an in-app deeplink URI built from a navigation screen
 * route.
 */
package valsalio.amooz.common.extension

import android.net.Uri
import kotlin.text.toIntOrNull
import valsalio.amooz.common.navigation.Screen

/**
 * Only the host is matched, and a null receiver, an unknown host, or user_profile without a
 * numeric userId gives null; for example, userId=42 maps to the StudentProfile route for 42, while
 * userId=abc gives null.
 */
fun Uri?.mapToDeeplinkDestinationUri() = when (this?.host) {
    "my_profile" -> Uri.parse("https://app.example/deeplink/${Screen.Profile.route}")
    "feeds" -> Uri.parse("https://app.example/deeplink/${Screen.Feed.route}")
    "lesson" -> Uri.parse("https://app.example/deeplink/${Screen.Lesson.route}")
    "league" -> Uri.parse("https://app.example/deeplink/${Screen.Competition.createRoute("league")}")
    "user_profile" -> this?.getQueryParameter("userId")?.toIntOrNull()?.let { userId ->
        Uri.parse("https://app.example/deeplink/${Screen.StudentProfile.createRoute(userId = userId)}")
    }

    "challenges" -> Uri.parse("https://app.example/deeplink/${Screen.Competition.createRoute("challenges")}")
    "store" -> Uri.parse("https://app.example/deeplink/${Screen.Shop.createRoute()}")
    else -> null
}
