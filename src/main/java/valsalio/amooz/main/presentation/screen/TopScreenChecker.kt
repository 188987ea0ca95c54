/*
 * Reports which known screen is on top of the navigation back stack and decides whether the bottom
 * bar shows. TopScreenChecker observes the current back stack entry and first runs
 * ShowBottomNavBar. It then maps the entry's route to a Screen and passes it to onScreenLoaded, or
 * passes null for routes it does not list. ShowBottomNavBar decides visibility from the current
 * route and, in some cases, the route beneath it.
 */
package valsalio.amooz.main.presentation.screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import valsalio.amooz.common.compose.LocalNavBarVisibilityProvider
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.main.presentation.util.currentDestination
import valsalio.amooz.main.presentation.util.previousDestination

@Composable
fun TopScreenChecker(
    navController: NavController,
    onScreenLoaded: (Screen?) -> Unit
) {
    // Reading this State makes the composable run again after each navigation, so the callback and
    // bar state are refreshed every time.
    val currentBackStackEntry = navController.currentBackStackEntryAsState()
    ShowBottomNavBar(navController)
    onScreenLoaded(
        when (currentBackStackEntry.value?.destination?.route) {
            Screen.Lesson?.route -> Screen.Lesson
            Screen.Splash?.route -> Screen.Splash
            Screen.Challenges?.route -> Screen.Challenges
            Screen.NotificationConsent?.route -> Screen.NotificationConsent
            Screen.League?.route -> Screen.League
            // A LeagueResult route is reported as League, so callers treat both as one screen.
            Screen.LeagueResult?.route -> Screen.League
            Screen.Register?.route -> Screen.Register
            Screen.Competition?.route -> Screen.Competition
            Screen.Register?.route -> Screen.Register
            Screen.Shop?.route -> Screen.Shop
            else -> null
        }
    )
}

@Composable
fun ShowBottomNavBar(
    navController: NavController,
) {
    val navBarVisibilityProvider = LocalNavBarVisibilityProvider.current
    val destination = navController.currentDestination()?.route
    val bottomNavScreens = Screen.topLevelRoutes.map { it?.route ?: "" }
    // With no current destination, the bar is hidden.
    if (destination == null) {
        navBarVisibilityProvider.setBottomBarState(false)
        return
    }
    if (bottomNavScreens.contains(destination)) {
        // A top-level route reached directly from CefrLevel keeps the bar hidden; from anywhere
        // else it shows.
        navBarVisibilityProvider.setBottomBarState(
            show = navController.previousDestination()?.route != Screen.CefrLevel.route,
        )
        return
    }
    if (destination == Screen.LexemeModal.route) {
        val previousDestination = navController.previousDestination()?.route
        navBarVisibilityProvider.setBottomBarState(
            show = previousDestination == Screen.Leitner.route || previousDestination == Screen.LeitnerList.route
        )
        return
    }
    // Every route not handled above hides the bar.
    navBarVisibilityProvider.setBottomBarState(
        show = false
    )
}
