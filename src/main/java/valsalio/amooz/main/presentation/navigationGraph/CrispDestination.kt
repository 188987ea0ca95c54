/*
 * Shows the Crisp screen as a navigation destination. Content takes the first path segment of the
 * route of the entry beneath the current one and hands it to CrispScreen as previousScreen, with
 * an exit callback that pops one entry off the NavHostController's back stack.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.feature_settings.screen.crisp.CrispScreen

internal class CrispDestination(
    private val navController: NavHostController,
) {
    @Composable
    internal fun Content(
        animatedScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // First path segment of the previous destination's route, or empty
        val previousRoute =
            navController.previousBackStackEntry
                ?.destination
                ?.route
                ?.split("/")
                ?.firstOrNull()
                .orEmpty()
        // Keyed on navController, so recomposition passes the same lambda to CrispScreen; the
        // trailing Unit discards popBackStack's Boolean result.
        val onBackClick =
            remember(navController) {
                {
                    navController.popBackStack()
                    Unit
                }
            }
        CrispScreen(
            previousScreen = previousRoute,
            onExit = onBackClick,
        )
    }
}
