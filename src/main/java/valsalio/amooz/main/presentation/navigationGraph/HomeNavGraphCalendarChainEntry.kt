/*
 * Binds the calendar-chain screen into the home navigation graph. Invoking an instance with a
 * back-stack entry draws the screen with that entry's saved state. Each screen callback becomes a
 * navigation call on the held controller, and exit pops just the top entry.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.feature_student.screen.calendarChain.CalendarChainScreen
import valsalio.amooz.main.presentation.util.navTo

class HomeNavGraphCalendarChainEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        navBackResult: NavBackStackEntry,
    ) {
        // The handle belongs to this back-stack entry, so state kept in it lasts as long as the
        // entry, across recomposition and configuration changes.
        val savedStateHandle = navBackResult.savedStateHandle
        CalendarChainScreen(
            savedStateHandle = savedStateHandle,
            onOpenCrisp = navTo(navController, Screen.Crisp),
            onOpenShopping = {
                navController.navigate(Screen.Purchase.createRoute(it))
            },
            onOpenUnSafeDirectPurchase = navTo(navController, Screen.UnSafeDirectPurchase),
            navigateToCefrLevel = {
                navController.navigate(Screen.CefrLevel.createRoute(it))
            },
            onExit = { navController.popBackStack() }
        )
    }
}
