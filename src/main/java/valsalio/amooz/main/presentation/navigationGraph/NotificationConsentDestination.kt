/*
 * Shows NotificationConsentScreen as a navigation destination with two exits: going back pops one
 * entry, while the daily quest exit unwinds the stack to the Lesson entry and pushes
 * DailyQuestProgress on top of it.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.feature_student.screen.notificationConsent.NotificationConsentScreen

internal class NotificationConsentDestination(
    private val navController: NavHostController,
) {
    @Composable
    internal fun Content(
        animatedScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Pop first, then navigate, so DailyQuestProgress lands directly above Lesson; inclusive =
        // false keeps Lesson, and if Lesson is absent nothing is popped and the new screen goes on
        // the current stack.
        val onDailyQuestClick =
            remember(navController) {
                {
                    navController.popBackStack(Screen.Lesson.route, inclusive = false)
                    navController.navigate(Screen.DailyQuestProgress.route)
                    Unit
                }
            }
        val onBackClick =
            remember(navController) {
                {
                    navController.popBackStack()
                    Unit
                }
            }
        NotificationConsentScreen(
            navToDailyQuest = onDailyQuestClick,
            navBack = onBackClick,
        )
    }
}
