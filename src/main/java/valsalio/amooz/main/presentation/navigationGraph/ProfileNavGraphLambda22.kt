package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.feature_student.screen.invitedFriends.InvitedFriendsScreen
import valsalio.amooz.main.presentation.util.navTo

/**
 * <p>Composable destination for the list of invited friends; taps with a known
 * student id open that student's profile.</p>
 */
@Composable
internal fun ProfileReferralListRoute(navController: NavHostController) {
    // A tapped invitee with a null studentId does nothing, because no profile route can be built
    // without an id. Profile opens the student's own profile route instead.
    InvitedFriendsScreen(
        onOpenOtherProfile = { studentId ->
            studentId?.let { navController.navigate(Screen.StudentProfile.createRoute(it)) }
        },
        onOpenProfile = { navController.navigate(Screen.Profile.route) },
        onOpenCrisp = navTo(navController, Screen.Crisp),
        onExit = { navController.popBackStack() },
    )
}
