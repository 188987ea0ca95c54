/*
 * Renders the purchase screen as a navigation destination and, when it is dismissed, stores the
 * payment result as JSON under a fixed key before leaving. The leaving steps run in a new
 * main-thread coroutine, so they happen after the dismiss callback returns.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.PaymentResultNavType
import valsalio.amooz.common.navigation.navType.toJson
import valsalio.amooz.feature_shop.screen.purchaseScreen.PurchaseScreen
import valsalio.amooz.main.presentation.util.navTo
import valsalio.amooz.main.presentation.util.setPreviousSavedStateValue

class PaymentResultContent(private val navController: NavHostController) {

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        PurchaseScreen(
            onOpenCrisp = navTo(navController, Screen.Crisp),
            onDismiss = { result: PaymentResultNavType ->
                // Hand the result to the previous screen, then leave; an unsafe direct purchase opens its own screen
                navController.setPreviousSavedStateValue("PAYMENT_RESULT", result.toJson())
                CoroutineScope(Dispatchers.Main).launch {
                    // The result was written before this pop, while the purchase entry was still
                    // on the stack, and the key must match the one used by whichever screen reads
                    // it.
                    navController.popBackStack()
                    // Popping first puts the unsafe screen on top of the one that opened the
                    // purchase: isDirectPurchaseSafe false pops then pushes, true only pops.
                    if (!result.isDirectPurchaseSafe) {
                        navController.navigate(Screen.UnSafeDirectPurchase.route)
                    }
                }
            }
        )
    }
}
