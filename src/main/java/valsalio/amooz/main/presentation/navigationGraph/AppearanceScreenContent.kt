/*
 * Binds the appearance screen to navigation; invoke renders it with a single exit callback that
 * pops the back stack, returning to whichever destination opened it.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.feature_settings.screen.appearance.AppearanceScreen

internal class AppearanceScreenContent(
    private val navController :NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry:NavBackStackEntry) {
        AppearanceScreen(
            onExit = {
                navController.popBackStack()
            }
        )
    }
}
