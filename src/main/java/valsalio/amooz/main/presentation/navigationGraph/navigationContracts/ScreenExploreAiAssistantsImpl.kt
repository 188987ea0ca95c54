/*
 * Maps the explore-AI-assistants screen's actions onto the shared nav controller. Exit pops the
 * back stack, and each other action pushes one route: support chat, UnSafeDirectPurchase, a chosen
 * assistant or the Purchase screen. No state is kept beyond the injected AppNavigationTools.
 */
package valsalio.amooz.main.presentation.navigationGraph.navigationContracts

import javax.inject.Inject
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.AiAssistantNavType
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common.navigation.navType.toNavType
import valsalio.amooz.main.presentation.AppNavigationTools

class ScreenExploreAiAssistantsImpl @Inject constructor(
    val appNavigationTools: AppNavigationTools
) : Screen.ExploreAiAssistants.Contracts {
    override fun onExit() {
        appNavigationTools.navController().popBackStack()
    }

    override fun onOpenCrisp() {
        appNavigationTools.navController().navigate(Screen.Crisp.route)
    }

    override fun onNavigateToUnSafeDirectPurchase() {
        appNavigationTools.navController().navigate(Screen.UnSafeDirectPurchase.route)
    }

    /**
     * The assistant argument goes through toNavType before createRoute uses it.
     */
    override fun onNavigateToAiAssistant(aiAssistantNavType: AiAssistantNavType) {
        appNavigationTools.navController().navigate(Screen.AiAssistant.createRoute(aiAssistantNavType.toNavType()))
    }

    /**
     * Unlike the assistant route, the shopping argument is passed to createRoute as it is, with no
     * toNavType conversion.
     */
    override fun openShopping(shoppingNavType: ShoppingNavType) {
        appNavigationTools.navController().navigate(Screen.Purchase.createRoute(shoppingNavType))
    }
}
