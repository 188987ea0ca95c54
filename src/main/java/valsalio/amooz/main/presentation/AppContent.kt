/*
 * Wraps the activity's AppMainContent composable in an invokable object bound to one activity and
 * navigation controller.
 */
package valsalio.amooz.main.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

internal class AppContent(
    private val activity: MainActivity,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke() {
        activity.AppMainContent(navController)
    }
}
