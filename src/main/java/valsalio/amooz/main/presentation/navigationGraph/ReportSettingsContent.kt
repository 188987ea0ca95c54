/*
 * Renders the report settings screen as a navigation destination, giving it a back callback that
 * pops the shared controller and handing the caller-supplied onReport handler to the screen
 * unchanged.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.feature_settings.screen.report.ReportSettingsScreen

class ReportSettingsContent(private val navController: NavHostController, private val onReport: (ReportModel) -> Unit) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        ReportSettingsScreen({ navController.popBackStack() }, onReport)
    }
}
