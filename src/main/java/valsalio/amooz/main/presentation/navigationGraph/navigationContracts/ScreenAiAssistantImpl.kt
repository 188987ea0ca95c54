/*
 * Carries out the AI assistant screen's navigation requests on the shared nav controller from
 * AppNavigationTools. Exit pops the back stack, the other actions push the support chat or the
 * previous-questions route, and reports go to AppNavigationTools.
 */
package valsalio.amooz.main.presentation.navigationGraph.navigationContracts

import javax.inject.Inject
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.PreviousQuestionsFromAiNavType
import valsalio.amooz.common.navigation.navType.toNavType
import valsalio.amooz.main.presentation.AppNavigationTools

class ScreenAiAssistantImpl @Inject constructor(
    val appNavigationTools: AppNavigationTools
) : Screen.AiAssistant.Contracts {
    override fun onExit() {
        appNavigationTools.navController().popBackStack()
    }

    override fun onOpenCrisp() {
        appNavigationTools.navController().navigate(Screen.Crisp.route)
    }

    override fun onReport(report: ReportModel) {
        appNavigationTools.onReport(report)
    }

    /**
     * The argument is converted with toNavType before createRoute builds the route string from it.
     */
    override fun onNavigateToPreviousQuestionsFromAi(navType: PreviousQuestionsFromAiNavType) {
        appNavigationTools.navController().navigate(Screen.PreviousQuestionsFromAi.createRoute(navType.toNavType()))
    }
}
