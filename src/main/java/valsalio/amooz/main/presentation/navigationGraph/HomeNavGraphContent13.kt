/*
 * Wires the AI response review screen to navigation with three callbacks: a Crisp route callback
 * built by navTo, a back callback that pops one entry, and the shared report handler.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.feature_question.screen.aiResponseReview.AIResponseReviewScreen
import valsalio.amooz.main.presentation.util.navTo

internal class HomeNavGraphContent13(
    private val navController: NavHostController,
    private val onReport: (ReportModel) -> Unit,
){
    @Composable
    fun invoke(composableAnim: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        val onCrisp = navTo(navController, Screen.Crisp)
        val onBack = remember(navController) {
            {
                navController.popBackStack()
                // popBackStack returns a Boolean, so this trailing Unit makes the lambda's type ()
                // -> Unit instead of () -> Boolean.
                Unit
            }
        }
        AIResponseReviewScreen(
            onOpenCrisp = onCrisp,
            onExit = onBack,
            onReport = onReport
        )
    }
}
