/*
 * Attaches route-specific slide and fade animations to navigation destinations. Each transition
 * helper is an extension on the route of the destination being registered. It returns a lambda
 * that the navigation library calls during a transition. That lambda compares the other side of
 * the transition (initialState when entering, targetState when exiting) with Screen routes and
 * picks an animation, or returns null for pairs it does not cover. Both composableAnim overloads
 * pass the four helpers to composable: the string overload uses its fixed route, and the typed
 * overload reads the route from the back stack entry.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import kotlin.reflect.KType
import valsalio.amooz.common.navigation.Screen

/**
 * Registers a destination by string route; the four transition lambdas are built once here and
 * capture route as their origin.
 */
fun NavGraphBuilder.composableAnim(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit
) {
   composable(
     route = route,
     arguments = arguments,
     deepLinks = deepLinks,
     enterTransition = route.enterTransition(),
     exitTransition = route.exitTransition(),
     popEnterTransition = route.popEnterTransition(),
     popExitTransition = route.popExitTransition(),
     content = content
   )
}

/**
 * Here the route of T is read from the back stack entries when the transition runs; it may be null,
 * which is why the transition receivers accept null.
 */
inline fun <reified T : Any> NavGraphBuilder.composableAnim(
    typeMap: Map<KType, @JvmSuppressWildcards NavType<*>> = emptyMap(),
    deepLinks: List<NavDeepLink> = emptyList(),
    noinline content: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit)
) {
    // Enter and popEnter take the route from targetState and exit and popExit from initialState,
    // so origin is always this destination's own side of the transition.
    return composable<T>(
        typeMap = typeMap,
        deepLinks = deepLinks,
        enterTransition = { targetState.destination.route.enterTransition()(this) },
        exitTransition = { initialState.destination.route.exitTransition()(this) },
        popEnterTransition = { targetState.destination.route.popEnterTransition()(this) },
        popExitTransition = { initialState.destination.route.popExitTransition()(this) },
        content = content
    )
}

/**
 * Animation for this screen appearing on forward navigation, keyed by the screen being left. For
 * example, opening Course from Lesson slides Course up from one full height below over 300 ms.
 * StreakCalendar opened from Lesson instead slides down from above with linear easing.
 */
fun String?.enterTransition() : (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?) {
    val origin = this
    return {
        when (initialState.destination.route) {
            Screen.Lesson.route -> when (origin) {
                Screen.Course.route -> slideInVertically(tween(300), initialOffsetY = { it })
                Screen.StreakCalendar.route -> slideInVertically(TweenSpec(durationMillis = 300, easing = LinearEasing), initialOffsetY = { -it })
                Screen.Tips.route -> fadeIn(tween(300))
                else -> null
            }
            // Any screen entered from Shop slides up, whatever its own route.
            Screen.Shop.route -> slideInVertically(tween(300), initialOffsetY = { it })
            // from question
            Screen.Question.route -> when (origin) {
                Screen.Tips.route -> slideInVertically(tween(300), initialOffsetY = { it })
                else -> null
            }
            else -> null
        }
    }
}

/**
 * Only Lesson has an exit animation here: it fades out while Tips opens, pairing with the fade-in
 * that Tips gets from enterTransition.
 */
fun String?.exitTransition() : (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?) {
    val origin = this
    return {
        when (targetState.destination.route) {
            Screen.Tips.route -> when (origin) {
                Screen.Lesson.route -> fadeOut(tween(300))
                else -> null
            }
            else -> null
        }
    }
}


/**
 * Mirrors the Tips case of exitTransition: Lesson fades back in when Tips is popped.
 */
fun String?.popEnterTransition() : (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?) {
    val origin = this
    return {
        when (initialState.destination.route) {
            Screen.Tips.route -> when (origin) {
                Screen.Lesson.route -> fadeIn(tween(300))
                else -> null
            }
            else -> null
        }
    }
}

/**
 * Reverses enterTransition for back navigation, so each screen that slid in now slides out toward
 * the side it came from. For example, popping Course back to Lesson moves Course down by its full
 * height (targetOffsetY = it).
 */
fun String?.popExitTransition() : (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?) {
    val origin = this
    return {
        when (targetState.destination.route) {
            Screen.Lesson.route -> when (origin) {
                Screen.Course.route -> slideOutVertically(tween(300), targetOffsetY = { it })
                Screen.StreakCalendar.route -> slideOutVertically(TweenSpec(durationMillis = 300, easing = LinearEasing), targetOffsetY = { -it })
                Screen.Tips.route -> fadeOut(tween(300))
                else -> null
            }
            Screen.Shop.route -> slideOutVertically(tween(300), targetOffsetY = { it })
            Screen.Question.route -> when (origin) {
                Screen.Tips.route -> slideOutVertically(tween(300), targetOffsetY = { it })
                else -> null
            }
            else -> null
        }
    }
}
