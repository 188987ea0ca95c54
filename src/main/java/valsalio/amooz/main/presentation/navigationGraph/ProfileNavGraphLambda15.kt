/*
 * Binds the student search screen to the navigation controller, turning its exit and profile-open
 * callbacks into back-stack pops and route pushes.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.feature_student.screen.searchFriends.SearchFriendsScreen

/**
 * <p>Composable destination for searching other students.</p>
 */
@Composable
internal fun ProfileSearchFriendsRoute(navController: NavHostController) {
    // Each chosen student id is built into a profile route and pushed, so backing out returns
    // here.
    SearchFriendsScreen(
        onExit = { navController.popBackStack() },
        onOpenOtherProfile = { studentId -> navController.navigate(Screen.StudentProfile.createRoute(studentId)) },
    )
}
