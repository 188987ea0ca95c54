/*
 * Wires the relations screen's four callbacks to the navigation controller: three push new
 * destinations, and exit pops the current entry off the back stack.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.feature_student.screen.relations.RelationsScreen
import valsalio.amooz.main.presentation.util.navTo

/**
 * <p>Composable destination for the student's relations, with navigation to suggested
 * friends and student profiles.</p>
 */
@Composable
internal fun ProfileRelationsRoute(navController: NavHostController) {
    // Suggested friends uses a fixed route, while other profiles need the student id passed
    // through createRoute; the Crisp callback is whatever navTo returns.
    RelationsScreen(
        onAddNewFriends = { navController.navigate(Screen.SuggestedFriends.route) },
        onOpenOtherProfile = { studentId -> navController.navigate(Screen.StudentProfile.createRoute(studentId)) },
        onOpenCrisp = navTo(navController, Screen.Crisp),
        onExit = { navController.popBackStack() },
    )
}
