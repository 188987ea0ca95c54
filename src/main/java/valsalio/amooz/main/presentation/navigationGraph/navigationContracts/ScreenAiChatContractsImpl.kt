/*
 * Handles exits from the AI chat screen by writing a "session_done" flag into saved state before
 * popping, so the flag is already set when the back stack changes. Reports are passed on to
 * AppNavigationTools.
 */
package valsalio.amooz.main.presentation.navigationGraph.navigationContracts

import javax.inject.Inject
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.SessionResultNavType
import valsalio.amooz.common.navigation.navType.toNavType
import valsalio.amooz.main.presentation.AppNavigationTools
import valsalio.amooz.main.presentation.util.setPreviousSavedStateValue
import valsalio.amooz.main.presentation.util.setSavedStateValueForScreen

class ScreenAiChatContractsImpl @Inject constructor(
    val appNavigationTools: AppNavigationTools
) : Screen.AiChat.Contracts {
    /**
     * The flag is written only for a completed session; otherwise the screen just pops.
     */
    override fun onExit(isSessionCompleted : Boolean) {
        if (isSessionCompleted) {
            appNavigationTools.navController().setPreviousSavedStateValue("session_done", true)
        }
        appNavigationTools.navController().popBackStack()
    }

    override fun onReport(report: ReportModel) {
        appNavigationTools.onReport(report)
    }
    /**
     * The flag is set on the Lesson entry by route rather than on the previous entry. The chat
     * entry is then popped, and the result screen is pushed in its place.
     */
    override fun onContinueResult(args: SessionResultNavType) {
        appNavigationTools.navController().setSavedStateValueForScreen(Screen.Lesson.route, "session_done", true)
        appNavigationTools.navController().popBackStack()
        appNavigationTools.navController().navigate(Screen.SessionResult.createRoute(args.toNavType()))
    }

}
