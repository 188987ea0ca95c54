/*
 * Renders the store screen as a navigation destination and maps its callbacks onto the shared
 * controller: a purchase route built from the screen's argument, the Crisp and unsafe direct
 * purchase destinations via navTo, and popping on exit.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.feature_shop.screen.store.StoreScreen
import valsalio.amooz.main.presentation.util.navTo

class StoreContent(private val navController: NavHostController) {
    @Composable
    operator fun AnimatedContentScope.invoke(navBackResult: NavBackStackEntry) {
        StoreScreen(
            navBackResult.savedStateHandle,
            onOpenCrisp = navTo(navController, Screen.Crisp),
            onOpenUnSafeDirectPurchase = navTo(navController, Screen.UnSafeDirectPurchase),
            onExit = { navController.popBackStack() },
            onOpenShopping = {
                navController.navigate(Screen.Purchase.createRoute(it))
            }
        )
    }
}
