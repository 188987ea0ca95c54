/*
 * Shows another user's profile screen inside a navigation destination and turns each of the
 * screen's callbacks into a route change on the shared NavHostController. Exit pops the back
 * stack. Crisp is opened through navTo. The report callback is passed unchanged to the caller's
 * handler. Every other callback builds a route from a Screen definition and pushes it.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.RelationsNavType
import valsalio.amooz.common.navigation.navType.toNavType
import valsalio.amooz.feature_student.screen.otherProfile.OtherProfileScreen
import valsalio.amooz.main.presentation.util.navTo

/**
 * Holds the controller that every callback navigates with and the report handler that is passed
 * straight through, so one instance can be invoked for each back stack entry of this destination.
 */
class ProfileNavGraph4(
    private val navController: NavHostController,
    private val onReport: (ReportModel) -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // The followers and followings callbacks build the same RelationsNavType and differ only
        // in the relationType string, "followers" versus "following". The isTeacher flag from the
        // screen is stored in currentUser, and toNavType converts the type before createRoute
        // places it in the Relations route.
        OtherProfileScreen(
            onExit = { navController.popBackStack() },
            navigateToFollowers = { userId, username, isTeacher ->
                navController.navigate(
                    Screen.Relations.createRoute(
                        RelationsNavType(
                            userId = userId,
                            userName = username,
                            currentUser = isTeacher,
                            relationType = "followers",
                        ).toNavType()
                    )
                )
            },
            navigateToFollowings = { userId, username, isTeacher ->
                navController.navigate(
                    Screen.Relations.createRoute(
                        RelationsNavType(
                            userId = userId,
                            userName = username,
                            currentUser = isTeacher,
                            relationType = "following",
                        ).toNavType()
                    )
                )
            },
            onNavigateToStore = {
                navController.navigate(Screen.Purchase.createRoute(it))
            },
            onNavigateToChat = {
                navController.navigate(Screen.Chat.createRoute(it))
            },
            onOpenAchievements = {
                navController.navigate(Screen.StudentAchievements.createRoute(it))
            },
            onOpenCrisp = navController.navTo(Screen.Crisp),
            onOpenGift = {
                navController.navigate(Screen.Gift.createRoute(it))
            },
            onReport = onReport,
        )
    }
}
