/*
 * Routes the previous-AI-questions screen. Exit pops the back stack, support opens the Crisp
 * route, and picking a past question pushes the AI assistant route built from its argument after
 * toNavType.
 */
package valsalio.amooz.main.presentation.navigationGraph.navigationContracts

import javax.inject.Inject
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.AiAssistantNavType
import valsalio.amooz.common.navigation.navType.toNavType
import valsalio.amooz.main.presentation.AppNavigationTools

class ScreenPreviousAiQuestionsImpl @Inject constructor(
    val appNavigationTools: AppNavigationTools
) : Screen.PreviousQuestionsFromAi.Contracts {
    override fun onExit() {
        appNavigationTools.navController().popBackStack()
    }

    override fun onOpenCrisp() {
        appNavigationTools.navController().navigate(Screen.Crisp.route)
    }

    /**
     * Each pick pushes a new AI assistant entry on top of this screen rather than replacing it.
     */
    override fun onNavigateToHistoryAiAssistant(navType: AiAssistantNavType) {
        appNavigationTools.navController().navigate(Screen.AiAssistant.createRoute(navType.toNavType()))
    }
}
