/*
 * Renders the badges screen for a navigation graph entry, binding its support callback to a navTo
 * handler for Screen.Crisp and its exit to a pop of the shared NavHostController's back stack.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.feature_student.screen.badges.BadgesScreen
import valsalio.amooz.main.presentation.util.navTo

internal class ProfileNavGraphBadges(
    private val navController: NavHostController,
) {
    @Composable
    fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        BadgesScreen(
            onOpenCrisp = navTo(navController, Screen.Crisp),
            onExit = { navController.popBackStack() },
        )
    }
}
