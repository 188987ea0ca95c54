/*
 * Hosts the story screen. Exit returns to the lesson entry, and finishing records completion for
 * the screen below and replaces the story with the session result screen. Report events go to the
 * supplied callback.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.toNavType
import valsalio.amooz.feature_story.screen.StoryScreen
import valsalio.amooz.main.presentation.util.setPreviousSavedStateValue

internal class StoryDestination(
    private val navController: NavHostController,
    private val onReport: (ReportModel) -> Unit,
) {

    @Composable
    operator fun invoke(composableAnim: AnimatedVisibilityScope, it: NavBackStackEntry) {
        // In onDone, session_done is written while the story is still on top, then the story is
        // popped, so the result screen opens above the entry that received the flag. Back from the
        // result screen therefore skips the finished story.
        StoryScreen(
            onExit = {
                navController.popBackStack(Screen.Lesson.route, false)
            },
            onDone = { sessionResult ->
                navController.setPreviousSavedStateValue("session_done", true)
                navController.popBackStack()
                navController.navigate(Screen.SessionResult.createRoute(sessionResult.toNavType()))
            },
            onReport = onReport
        )
    }
}
