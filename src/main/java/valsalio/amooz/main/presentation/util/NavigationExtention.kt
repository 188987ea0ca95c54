package valsalio.amooz.main.presentation.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import valsalio.amooz.common.navigation.Screen

/**
 * Returns a lambda, so navigation happens only when it is invoked, not when it is built.
 */
fun NavHostController.navTo(other: Screen): () -> Unit {
    return {
        this.navigate(route = other.route)
    }
}

/**
 * Used as navTo(A popTo B): goes to A after removing B and every entry above it.
 */
infix fun NavHostController.navTo(other: Pair<Screen, Screen>): () -> Unit {
    return {
        this.navigate(route = other.first.route) {
            popUpTo(other.second.route) {
                inclusive = true
            }
        }
    }
}

/**
 * The graphs' form: the navigating lambda is remembered per controller and destination, so a screen gets
 * the same instance on every recomposition.
 */
@Composable
fun navTo(navController: NavHostController, screen: Screen): () -> Unit =
    remember(navController, screen) { navController.navTo(screen) }

@Composable
fun navTo(navController: NavHostController, screen: Pair<Screen, Screen>): () -> Unit =
    remember(navController, screen) { navController.navTo(screen) }

infix fun Screen.popTo(other: Screen): Pair<Screen, Screen> {
    return Pair(this, other)
}

fun NavHostController.navigateToBottomNavBarRoot(route: String) {
    navigate(route) {
        // Pop up to the start destination of the graph to
        // avoid building up a large stack of destinations
        // on the back stack as users select items
        popUpTo(graph.findStartDestination().id) {
            // Saved state lets restoreState bring back the popped screens when the item is
            // reselected.
            saveState = true
        }
        // Avoid multiple copies of the same destination when
        // reselecting the same item

        launchSingleTop = true
        // Restore state when reselecting a previously selected item
        restoreState = true
    }
}

fun NavHostController.navTo(destination: Screen, popUpTo: Screen): () -> Unit {
    return {
        this@navTo.navigate(destination.route) {
            popUpTo(popUpTo.route) { inclusive = true }
        }
    }
}

/**
 * The current entry is popped first, so Back from Question skips it.
 */
fun NavHostController.navToQuestionsManager() {
    popBackStack()
    navigate(Screen.Question.route)
}

fun NavController.navigateToGraph(graphStr: String, route: String? = null) {
    navigate(route = graphStr) {
        popUpTo(graph.findStartDestination().id) {
            saveState = true
        }
        launchSingleTop = true
        restoreState = true
    }
}

fun <T> NavController.setPreviousSavedStateValue(
    key: String,
    value: T
) {
    // Does nothing when there is no previous entry; the screen below reads the value when it
    // returns.
    previousBackStackEntry?.savedStateHandle?.set(key, value)
}
@Composable
fun NavController.currentDestination(): NavDestination? {
    // Reading back stack state here recomposes callers when it changes; previousDestination is not
    // observed this way.
    val navBackStackEntry = currentBackStackEntryAsState().value
    return navBackStackEntry?.destination
}

fun NavController.previousDestination(): NavDestination? {
    return previousBackStackEntry?.destination
}

fun NavController.setSavedStateValueForScreen(
    screen: String,
    key: String,
    value: Any
) {
    // findLast takes the topmost match; startsWith also matches routes with argument suffixes.
    // Nothing is set if no entry matches.
    currentBackStack.value
        .findLast {
            it.destination.route?.startsWith(screen) == true
        }
        ?.savedStateHandle
        ?.set(key, value)
}
