/*
 * Binds the about-us screen to navigation: invoke renders it and turns its callbacks into
 * NavHostController calls, pushing the Crisp route for openCrisp and popping the back stack on
 * exit.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.feature_settings.screen.aboutUs.AboutUsScreen

internal class AboutUsScreenContent(
    private val navController :NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry:NavBackStackEntry) {
        AboutUsScreen(
            openCrisp = { navController.navigate(Screen.Crisp.route) },
            onExit = { navController.popBackStack() },
        )
    }
}
