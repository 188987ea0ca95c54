/*
 * Supplies OnboardingQuestionsManagerScreen with callbacks that leave the onboarding questions
 * flow. Continuing to the questions manager, continuing to a lesson and going back each pop the
 * current entry first. The result path instead calls popBackStackToLesson before pushing
 * SessionResult. Each stack-changing lambda is remembered per navController.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.SessionResultNavType
import valsalio.amooz.common.navigation.navType.toNavType
import valsalio.amooz.feature_question.screen.onboardingQuestionsManager.OnboardingQuestionsManagerScreen
import valsalio.amooz.main.presentation.util.navToQuestionsManager
import valsalio.amooz.main.presentation.util.navTo

internal class HomeNavGraphContent17 (
    private val navController: NavHostController
){
    @Composable
    fun invoke(composableAnim: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        val onQuestionsManager = remember(navController) {
            {
                navController.popBackStack()
                navController.navToQuestionsManager()
            }
        }
        val onLessonSession = remember(navController) {
            {
                navController.popBackStack()
                // After this screen is popped, the inclusive popUpTo removes the newest Lesson
                // entry and everything above it, so the fresh Lesson pushed here replaces an older
                // one rather than sitting on top of it.
                navController.navigate(Screen.Lesson.createRoute()) {
                    popUpTo(Screen.Lesson.route) {
                        inclusive = true
                    }
                }
            }
        }
        val onSessionResult = remember(navController) {
            { result: SessionResultNavType ->
                navController.popBackStackToLesson()
                // This push runs only after popBackStackToLesson returns, so SessionResult lands
                // on top of the stack that call leaves.
                navController.navigate(Screen.SessionResult.createRoute(result.toNavType()))
            }
        }
        val onCrisp = navTo(navController, Screen.Crisp)
        val onBack = remember(navController) {
            {
                navController.popBackStack()
                // The trailing Unit keeps the lambda typed () -> Unit and drops the Boolean that
                // popBackStack returns.
                Unit
            }
        }
        OnboardingQuestionsManagerScreen(
            onContinue = onQuestionsManager,
            onContinueToLesson = onLessonSession,
            onContinueResult = onSessionResult,
            onOpenCrisp = onCrisp,
            onExit = onBack
        )
    }
}
