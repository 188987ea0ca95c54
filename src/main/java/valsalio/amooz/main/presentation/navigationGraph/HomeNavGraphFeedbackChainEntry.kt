/*
 * Hosts the feedback-chain screen in the home graph. Each of its four forward routes first pops
 * the stack back to the lesson screen, keeping it, then pushes the next destination, so the
 * feedback screen never stays beneath what follows. Opening Crisp goes through the shared navTo
 * helper instead.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.feature_student.screen.feedbackChain.FeedbackChainScreen
import valsalio.amooz.main.presentation.util.navTo

class HomeNavGraphFeedbackChainEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The daily-goal route is built with hasChain = false, the same value the chain-guide
        // entry passes, and the streak explanation is the one target this screen adds over the
        // guide.
        FeedbackChainScreen(
            onOpenCrisp = navTo(navController, Screen.Crisp),
            navigateToDailyGoal = {
                navController.popBackStack(Screen.Lesson.route, inclusive = false, saveState = false)
                navController.navigate(Screen.DailyGoal.createRoute(hasChain = false))
            },
            navigateToNotificationConsent = {
                navController.popBackStack(Screen.Lesson.route, inclusive = false, saveState = false)
                navController.navigate(Screen.NotificationConsent.createRoute())
            },
            navigateToDailyQuestProgress = {
                navController.popBackStack(Screen.Lesson.route, inclusive = false, saveState = false)
                navController.navigate(Screen.DailyQuestProgress.route)
            },
            onNavigateToChainGuide = {
                navController.popBackStack(Screen.Lesson.route, inclusive = false, saveState = false)
                navController.navigate(Screen.StreakExplanation.route)
            }
        )
    }
}
