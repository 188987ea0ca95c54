/*
 * Shows GeneralSettingScreen as a navigation destination and gives it one exit callback, which
 * pops the current entry off the NavHostController's back stack.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.feature_settings.screen.generalSetting.GeneralSettingScreen

internal class GeneralSettingDestination(
    private val navController: NavHostController,
) {
    @Composable
    internal fun Content(
        animatedScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Remembered per navController, so recomposition hands the screen the same lambda; Unit
        // replaces popBackStack's Boolean so the type is () -> Unit.
        val onBackClick =
            remember(navController) {
                {
                    navController.popBackStack()
                    Unit
                }
            }
        GeneralSettingScreen(
            onExit = onBackClick,
        )
    }
}
