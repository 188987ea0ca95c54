/*
 * Hosts the onboarding screen and turns its callbacks into navigation or process actions. When
 * onboarding finishes and no lesson entry is on the back stack, a new lesson route is opened,
 * flagged as coming from onboarding and carrying the start course. If a lesson entry already
 * exists, the same two values are written into that entry's saved state and the stack returns to
 * it. The questions flow and the Screen.Crisp route go through the same controller.
 */
package valsalio.amooz.main.presentation.navigationGraph

import android.content.Intent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlin.system.exitProcess
import valsalio.amooz.common.extension.getActivity
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.LessonNavType
import valsalio.amooz.common.navigation.navType.OnboardingQuestionsNavType
import valsalio.amooz.common.navigation.navType.toNavType
import valsalio.amooz.feature_onboarding.screen.OnboardingScreen
import valsalio.amooz.main.presentation.util.navTo
import valsalio.amooz.main.presentation.util.setSavedStateValueForScreen

internal class OnboardingDestination(
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(composableAnim: AnimatedVisibilityScope, it: NavBackStackEntry) {
        // This may be null when the context does not resolve to an activity; every use is
        // null-safe, so the finish and restart calls are then skipped.
        val activity = LocalContext.current.getActivity()

        // exitApplication finishes the activity and then ends the whole process with status 0,
        // while onExit finishes the activity and relaunches the same activity class.
        OnboardingScreen(
            exitApplication = {
                activity?.finish()
                exitProcess(0)
            },
            onContinueToHome = { startCourseId ->
                val isLessonInBackStack = navController.currentBackStack.value.firstOrNull {
                    // The search covers the whole back stack, not just its top, so a lesson entry
                    // anywhere below this screen counts.
                    it.destination.route == Screen.Lesson.route
                }
                if (isLessonInBackStack == null) {
                    navController.navigate(Screen.Lesson.createRoute(LessonNavType(isFromOnboarding = true, startCourse = startCourseId).toNavType())) {
                        // An inclusive pop to the lesson route removes any lesson entry first; in
                        // this branch none was found, so it only guards against a duplicate.
                        popUpTo(Screen.Lesson.route) {
                            inclusive = true
                        }
                    }
                } else {
                    // The keys must match the names the lesson screen reads. Both values are
                    // written before popping, so the lesson finds them when it becomes current
                    // again.
                    navController.setSavedStateValueForScreen(Screen.Lesson.route, "startCourse", startCourseId)
                    navController.setSavedStateValueForScreen(Screen.Lesson.route, "is_from_onboarding", true)
                    navController.popBackStackToLesson()
                }
            },
            onContinueToQuestion = {
                navController.navigate(Screen.OnboardingQuestionsManager.createRoute(OnboardingQuestionsNavType(it).toNavType())) {
                    // If a lesson entry is on the stack, it and every entry above it are removed
                    // before the questions screen opens.
                    popUpTo(Screen.Lesson.route) {
                        inclusive = true
                    }
                }
            },
            onOpenCrisp = navTo(navController, Screen.Crisp),
            onExit = {
                activity?.finish()
                activity?.startActivity(Intent(activity, activity.javaClass))
            },
        )
    }
}
