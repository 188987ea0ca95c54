/*
 * Renders the lesson player line spacing settings screen as a navigation destination; its only
 * callback pops the shared NavHostController back stack, and the back stack entry parameter is
 * unused.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.feature_settings.screen.lessonPlayerLineSpacing.LessonPlayerLineSpacingScreen

class LessonPlayerLineSpacingContent(private val navController: NavHostController) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        LessonPlayerLineSpacingScreen { navController.popBackStack() }
    }
}
