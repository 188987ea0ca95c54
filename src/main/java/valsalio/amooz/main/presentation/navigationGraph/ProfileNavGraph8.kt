/*
 * Shows the achievements screen for a destination: exit pops the back stack, and the Crisp screen
 * opens through navTo.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common_domain.model.ActivityTypeReward
import valsalio.amooz.feature_student.screen.achivements.AchievementsScreen
import valsalio.amooz.main.presentation.util.navTo

class ProfileNavGraph8(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // Reward routes get the value passed by the screen plus the name string of
        // ActivityTypeReward.Achievement, which createRoute places in the Reward route.
        AchievementsScreen(
            onOpenCrisp = navController.navTo(Screen.Crisp),
            onExit = { navController.popBackStack() },
            navigateToReward = {
                navController.navigate(
                    Screen.Reward.createRoute(
                        it,
                        ActivityTypeReward.Achievement.name
                    )
                )
            },
        )
    }
}
