/*
 * Renders the suggested-friends screen and connects its callbacks to the shared NavHostController:
 * search and find-contacts push fixed routes, choosing a suggestion pushes that user's
 * StudentProfile route, support uses a navTo handler for Screen.Crisp, and exit pops the back
 * stack.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.feature_student.screen.suggestedFriends.SuggestedFriendsScreen
import valsalio.amooz.main.presentation.util.navTo

internal class ProfileNavGraphSuggestedFriends(
    private val navController: NavHostController,
) {
    @Composable
    fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        // The chosen user's id is handed straight to StudentProfile.createRoute, the same call
        // that the profile screen's own onOpenOtherProfile makes, so both paths lead to one
        // destination.
        SuggestedFriendsScreen(
            navigateToSearch = {
                navController.navigate(Screen.SearchFriends.route)
            },
            navigateToFindContacts = {
                navController.navigate(Screen.FindContacts.route)
            },
            onOpenOtherProfile = { id ->
                navController.navigate(
                    Screen.StudentProfile.createRoute(id)
                )
            },
            onOpenCrisp = navTo(navController, Screen.Crisp),
            onExit = {
                navController.popBackStack()
            }
        )
    }

}
