/*
 * Binds the Leitner settings screen to navigation: invoke renders it, popping the back stack on
 * exit and opening the font and text-size screen for the value the screen supplies.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.feature_settings.screen.leitner.LeitnerSettingScreen

internal class LeitnerSettingScreenContent(
    private val navController :NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry:NavBackStackEntry) {
        LeitnerSettingScreen(
            onExit = {
                navController.popBackStack()
            },
            navigateTextSizeAndFont = {
                navController.navigate(Screen.FontAndSizeSettings.createRoute(it, true))
            }
        )
    }
}
