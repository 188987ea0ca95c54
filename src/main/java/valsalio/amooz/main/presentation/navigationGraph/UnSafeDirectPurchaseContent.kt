/*
 * Renders the unsafe direct purchase screen as a navigation destination, popping back on exit and
 * pushing the Crisp route when asked.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.feature_shop.screen.unSafeDirectPurchase.UnSafeDirectPurchaseScreen

class UnSafeDirectPurchaseContent(private val navController: NavHostController) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        UnSafeDirectPurchaseScreen(
            onExit = {
                navController.popBackStack()
            },
            onOpenCrisp = {
                navController.navigate(Screen.Crisp.route)
            }
        )
    }
}
