/*
 * Renders the find-contacts screen for a navigation graph entry, handing it a navTo handler for
 * Screen.Crisp and an exit that pops the shared NavHostController's back stack.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.feature_student.screen.findContacts.FindContactsScreen
import valsalio.amooz.main.presentation.util.navTo

internal class ProfileNavGraphFindContacts(
    private val navController: NavHostController,
) {
    @Composable
    fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        // navTo is called during composition to produce the support handler, whereas the exit
        // lambda defers its popBackStack call until the user actually leaves.
        FindContactsScreen(
            onOpenCrisp = navTo(navController, Screen.Crisp),
            onExit = { navController.popBackStack() },
        )
    }

}
