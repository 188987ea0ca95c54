/*
 * Turns the mediacast screen's actions into navigation and media-service calls on
 * AppNavigationTools. Session exits report back through the saved-state keys "session_done",
 * "next_session" and "navigateToNextSessionResult". These keys are written before popBackStack.
 * Lexeme taps open a modal or a tooltip route whose argument is tagged with origin "mediacast".
 * Shopping, the AI assistant and UnSafeDirectPurchase are plain route pushes.
 */
package valsalio.amooz.main.presentation.navigationGraph.navigationContracts

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import javax.inject.Inject
import valsalio.amooz.common.model.LexemeModalAndToolTipModel
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.AiAssistantNavType
import valsalio.amooz.common.navigation.navType.LexemeModalNavType
import valsalio.amooz.common.navigation.navType.LexemeToolTipNavType
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common.navigation.navType.toNavType
import valsalio.amooz.main.presentation.AppNavigationTools
import valsalio.amooz.main.presentation.util.setPreviousSavedStateValue

class ScreenMediacastContractsImpl @Inject constructor(
    val appNavigationTools: AppNavigationTools
) : Screen.Mediacast.Contracts {
    override fun startMediaService() {
        appNavigationTools.startMediaService()
    }

    override fun stopMediaService() {
        appNavigationTools.stopMediaService()
    }

    override fun onLexemeRequest(lexemeModalAndToolTipModel: LexemeModalAndToolTipModel) {
        appNavigationTools.navController().navigate(
            Screen.LexemeModal.createRoute(
                LexemeModalNavType(
                    lexemeId = lexemeModalAndToolTipModel.lexemeId,
                    origin = "mediacast",
                    lexemeModalAndToolTipModel = lexemeModalAndToolTipModel
                ).toNavType()
            )
        )
    }

    /**
     * "session_done" and "next_session" are set on every call. "navigateToNextSessionResult" is
     * added only when the argument is non-null, so a null argument leaves that key unwritten. All
     * of these writes come before the pop.
     */
    override fun continueToNextSession(navigateToNextSessionResult: String?) {
        appNavigationTools.navController().setPreviousSavedStateValue("session_done", true)
        navigateToNextSessionResult?.let {
            appNavigationTools.navController()
                .setPreviousSavedStateValue("navigateToNextSessionResult", it)
        }
        appNavigationTools.navController().setPreviousSavedStateValue("next_session", true)
        appNavigationTools.navController().popBackStack()
    }

    /**
     * Unlike continueToNextSession, only "session_done" is written here, and only for a completed
     * session; "next_session" is never set.
     */
    override fun onExit(isSessionCompleted: Boolean) {
        if (isSessionCompleted) {
            appNavigationTools.navController().setPreviousSavedStateValue("session_done", true)
        }
        appNavigationTools.navController().popBackStack()
    }

    override fun onLexemeRequestPopUp(
        lexemeExample: LexemeModalAndToolTipModel,
        clickFrame: Rect,
        exactOffset: Offset,
    ) {
        appNavigationTools.navController().navigate(
            Screen.LexemeToolTip.createRoute(
                LexemeToolTipNavType(
                    lexemeId = lexemeExample.lexemeId.toLong(),
                    left = clickFrame.left,
                    top = clickFrame.top,
                    right = clickFrame.right,
                    bottom = clickFrame.bottom,
                    x = exactOffset.x,
                    y = exactOffset.y,
                    origin = "mediacast",
                    lexemeModalAndToolTipModel = lexemeExample
                ).toNavType()
            )
        )
    }

    override fun onReport(report: ReportModel) {
        appNavigationTools.onReport(report)
    }

    override fun onNavigateToUnSafeDirectPurchase() {
        appNavigationTools.navController().navigate(Screen.UnSafeDirectPurchase.route)
    }

    override fun onNavigateToAskFromAI(aiAssistantNavType: AiAssistantNavType) {
        appNavigationTools.navController().navigate(Screen.AiAssistant.createRoute(aiAssistantNavType.toNavType()))
    }

    /**
     * The shopping argument is passed to createRoute without a toNavType conversion.
     */
    override fun onOpenShopping(args: ShoppingNavType) {
        appNavigationTools.navController().navigate(Screen.Purchase.createRoute(args))
    }

    override fun onShowResult() {

    }
}
