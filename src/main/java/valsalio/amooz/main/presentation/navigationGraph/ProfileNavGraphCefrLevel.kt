/*
 * Renders the CEFR level screen for a navigation graph entry and turns its callbacks into calls on
 * the shared NavHostController: choosing a course pushes an explore preview, and exit pops the
 * back stack.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.PreviewNavType
import valsalio.amooz.feature_student.screen.cefrLevel.CefrLevelScreen

internal class ProfileNavGraphCefrLevel(
    private val navController: NavHostController,
) {
    @Composable
    fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        // The preview route is built positionally from the type's name and then the course, lesson
        // and session ids, so this order must follow the parameters of createRoute.
        CefrLevelScreen(
            onSelectCourse = { previewNavType: PreviewNavType ->
                navController.navigate(
                    Screen.ExplorePreview.createRoute(
                        previewNavType.type.name,
                        previewNavType.courseId,
                        previewNavType.lessonId,
                        previewNavType.sessionId
                    )
                )
            },
            onExit = { navController.popBackStack() },
        )
    }

}
