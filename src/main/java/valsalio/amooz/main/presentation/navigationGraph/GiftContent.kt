/*
 * Renders the gift screen as a navigation destination and maps each of its callbacks to an action
 * on the shared controller: pushing a purchase route, opening the Crisp or unsafe direct purchase
 * destinations, or popping back.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.feature_shop.screen.gift.GiftScreen
import valsalio.amooz.main.presentation.util.navTo

class GiftContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(navBackResult: NavBackStackEntry) {
        GiftScreen(
            savedStateHandle = navBackResult.savedStateHandle,
            onOpenShopping = {
                navController.navigate(Screen.Purchase.createRoute(it))
            },
            onOpenCrisp = navTo(navController, Screen.Crisp),
            onOpenUnSafeDirectPurchase = navTo(navController, Screen.UnSafeDirectPurchase),
            onDismiss = { navController.popBackStack() }
        )
    }
}
