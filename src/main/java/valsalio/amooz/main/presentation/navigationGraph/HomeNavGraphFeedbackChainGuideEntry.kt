/*
 * Hosts the feedback-chain guide screen in the home graph with three forward routes, to the daily
 * goal, daily-quest progress and notification consent, matching three of the feedback-chain
 * entry's routes; it gives the screen no Crisp or exit callback.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.feature_student.screen.feedbackChainGuide.FeedbackChainGuideScreen

class HomeNavGraphFeedbackChainGuideEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Each lambda pops back to Lesson without removing it, then navigates, so pressing back on
        // the new screen returns to Lesson rather than to this guide.
        FeedbackChainGuideScreen(
            navigateToDailyGoal = {
                navController.popBackStack(Screen.Lesson.route, inclusive = false, saveState = false)
                navController.navigate(Screen.DailyGoal.createRoute(hasChain = false))
            },
            navigateToDailyQuestProgress = {
                navController.popBackStack(Screen.Lesson.route, inclusive = false, saveState = false)
                navController.navigate(Screen.DailyQuestProgress.route)
            },
            navigateToNotificationConsent = {
                navController.popBackStack(Screen.Lesson.route, inclusive = false, saveState = false)
                navController.navigate(Screen.NotificationConsent.createRoute())
            },
        )
    }
}
