/*
 * Places the daily-quest progress screen in the home graph and decides where each of its exits
 * leads; every exit first unwinds the back stack to the lesson screen.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.feature_competition.screen.dailyQuestProgress.DailyQuestScreen
import valsalio.amooz.main.presentation.util.navTo

class HomeNavGraphDailyQuestEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Popping to Lesson with inclusive = false keeps Lesson and drops everything above it, so
        // Reward or FriendQuest lands directly on Lesson; if Lesson is absent from the stack,
        // nothing is popped and the new screen stacks above this one.
        DailyQuestScreen(
            onExit = {
                navController.popBackStack(Screen.Lesson.route, inclusive = false, saveState = false)
            },
            onOpenCrisp = navTo(navController, Screen.Crisp),
            onContinueToReward = {
                navController.popBackStack(Screen.Lesson.route, inclusive = false, saveState = false)
                navController.navigate(Screen.Reward.route)
            },
            onContinueToFriendQuest = {
                navController.popBackStack(Screen.Lesson.route, inclusive = false, saveState = false)
                navController.navigate(Screen.FriendQuest.route)
            }
        )
    }
}
