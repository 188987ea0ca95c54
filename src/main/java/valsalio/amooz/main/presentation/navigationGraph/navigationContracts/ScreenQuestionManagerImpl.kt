/*
 * Forwards the questions manager screen's actions to the shared nav controller. Exit pops the back
 * stack, support opens the Crisp route, and continue is handed to the navToQuestionsManager
 * extension.
 */
package valsalio.amooz.main.presentation.navigationGraph.navigationContracts

import javax.inject.Inject
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.main.presentation.AppNavigationTools
import valsalio.amooz.main.presentation.util.navToQuestionsManager

class ScreenQuestionManagerImpl @Inject constructor(
    private val appNavigationTools: AppNavigationTools
) : Screen.QuestionsManager.Contracts {
    override fun onExit() {
        appNavigationTools.navController().popBackStack()
    }

    override fun onOpenCrisp() {
        appNavigationTools.navController().navigate(Screen.Crisp.route)
    }

    /**
     * Unlike the other actions, this one names no route here; navToQuestionsManager decides where
     * to go.
     */
    override fun onContinue() {
        appNavigationTools.navController().navToQuestionsManager()
    }
}
