/*
 * Binds the lesson player settings screen to navigation; invoke renders it with callbacks for
 * exit, the shared font and text-size screen, and line spacing.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.feature_settings.screen.lessonPlayer.LessonPlayerSettingScreen
import valsalio.amooz.main.presentation.util.navTo

internal class LessonPlayerSettingScreenContent(
    private val navController :NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry:NavBackStackEntry) {
        LessonPlayerSettingScreen(
            onExit = {
                navController.popBackStack()
            },
            navigateTextSizeAndFont = {
                navController.navigate(Screen.FontAndSizeSettings.createRoute(it, false))
            },
            navigateToLessonPlayerLineSpacing = navController.navTo(Screen.PlayerLineSpacing)
        )
    }
}
