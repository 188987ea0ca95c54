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
 * Connects the other-user profile screen to navigation. Report events go to the owner unchanged
 * through onReport.
 */
class ProfileNavGraph4(
    private val navController: NavHostController,
    private val onReport: (ReportModel) -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // Followers and following open the same Relations route. They differ only in the
        // relationsType string, "followers" or "following". The user id, username and teacher flag
        // are passed on as received.
        OtherProfileScreen(
            onBackClick = { navController.popBackStack() },
            onFollowersClick = { userId, username, isTeacher ->
                navController.navigate(
                    Screen.Relations.createRoute(
                        RelationsNavType(
                            userId = userId,
                            username = username,
                            isTeacher = isTeacher,
                            relationsType = "followers",
                        ).toNavType()
                    )
                )
            },
            onFollowingClick = { userId, username, isTeacher ->
                navController.navigate(
                    Screen.Relations.createRoute(
                        RelationsNavType(
                            userId = userId,
                            username = username,
                            isTeacher = isTeacher,
                            relationsType = "following",
                        ).toNavType()
                    )
                )
            },
            onNavToPurchase = {
                navController.navigate(Screen.Purchase.createRoute(it))
            },
            onNavToChat = {
                navController.navigate(Screen.Chat.createRoute(it))
            },
            onNavToAchievements = {
                navController.navigate(Screen.StudentAchievements.createRoute(it))
            },
            onNavToCrisp = navController.navTo(Screen.Crisp),
            onNavToGift = {
                navController.navigate(Screen.Gift.createRoute(it))
            },
            onReport = onReport,
        )
    }
}
