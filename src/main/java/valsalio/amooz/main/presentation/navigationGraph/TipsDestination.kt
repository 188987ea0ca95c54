/*
 * Hosts the tips screen and, when the screen is left, tells the entry below whether to continue to
 * the next session. The report and Screen.Crisp actions go through the supplied callback and
 * navTo.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.feature_tips.screen.TipsScreen
import valsalio.amooz.main.presentation.util.navTo
import valsalio.amooz.main.presentation.util.setPreviousSavedStateValue

internal class TipsDestination(
    private val navController: NavHostController,
    private val onReport: (ReportModel) -> Unit,
) {

    @Composable
    operator fun invoke(composableAnim: AnimatedVisibilityScope, it: NavBackStackEntry) {
        // continueToNextSession writes next_session before popping, while the tips entry is still
        // on top. onExit pops without writing it, so the screen below can tell a plain exit from a
        // request to continue.
        TipsScreen(
            onOpenCrisp = navTo(navController, Screen.Crisp),
            onExit = {
                navController.popBackStack()
            },
            continueToNextSession = {
                // go next session
                navController.setPreviousSavedStateValue("next_session", true)
                navController.popBackStack()
            },
            onReport = onReport
        )
    }
}
