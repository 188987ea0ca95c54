/*
 * Hosts the daily goal screen and maps its callbacks to navigation calls; the consent callback
 * reshapes the back stack before it navigates.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.feature_settings.screen.dailyGoal.DailyGoalScreen
import valsalio.amooz.main.presentation.util.navTo

/**
 * <p>Composable destination for the student's daily goal settings.</p>
 */
@Composable
internal fun ProfileDailyGoalRoute(navController: NavHostController) {
    // Popping to Lesson with inclusive false drops everything above Lesson, this screen included,
    // so backing out of consent returns to Lesson when Lesson is on the stack.
    DailyGoalScreen(
        onOpenCrisp = navTo(navController, Screen.Crisp),
        navigateToNotificationConsent = {
            navController.popBackStack(Screen.Lesson.route, inclusive = false)
            navController.navigate(Screen.NotificationConsent.createRoute())
        },
        onExit = { navController.popBackStack() },
    )
}
