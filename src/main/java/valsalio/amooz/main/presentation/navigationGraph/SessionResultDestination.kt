/*
 * Maps the session result screen's three exits to back stack changes, always returning to the
 * lesson entry first and then optionally pushing one follow-up screen.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.feature_shared.screen.SessionResultScreen

internal class SessionResultDestination(
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(composableAnim: AnimatedVisibilityScope, it: NavBackStackEntry) {
        // popBackStack with inclusive false keeps the lesson entry, so the streak or consent
        // screen sits directly above it and back returns to the lesson. If no lesson entry exists,
        // nothing is popped, and the follow-up screen still opens.
        SessionResultScreen(
            onContinueToChainFeedBack = {
                navController.popBackStack(Screen.Lesson.route, false)
                navController.navigate(Screen.StreakMaintained.route)
            },
            onContinueToNotificationConsent = {
                navController.popBackStack(Screen.Lesson.route, false)
                navController.navigate(Screen.NotificationConsent.createRoute())
            },
            onBackToHome = {
                navController.popBackStack(Screen.Lesson.route, false)
            }
        )
    }
}
