/*
 * Shows the profile editing screen with only two outward paths: the Crisp destination obtained
 * through navTo, and exit, which pops this entry off the back stack.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.feature_student.screen.editProfile.EditProfileScreen
import valsalio.amooz.main.presentation.util.navTo

/**
 * <p>Composable destination for editing the student's profile.</p>
 */
@Composable
internal fun ProfileEditRoute(navController: NavHostController) {
    EditProfileScreen(
        onOpenCrisp = navTo(navController, Screen.Crisp),
        onExit = { navController.popBackStack() },
    )
}
