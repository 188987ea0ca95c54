/*
 * Builds the navigation callbacks for the questions screen and hands them to QuestionsScreen,
 * together with this entry's saved state, a Hilt view model and the shared report handler. Each
 * callback is wrapped in remember keyed on navController, so the screen gets the same lambda
 * instances across recompositions and new ones only when a different controller is passed. Most
 * callbacks push a new route. The result, exit and onboarding paths first remove entries from the
 * stack, and the result and exit paths also write the session_done flag under the Lesson route.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.AIResponseReviewType
import valsalio.amooz.common.navigation.navType.OnboardingQuestionsNavType
import valsalio.amooz.common.navigation.navType.SessionResultNavType
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common.navigation.navType.TipNavType
import valsalio.amooz.common.navigation.navType.toNavType
import valsalio.amooz.feature_question.screen.questions.QuestionsScreen
import valsalio.amooz.main.presentation.util.navToQuestionsManager
import valsalio.amooz.main.presentation.util.setSavedStateValueForScreen

internal class HomeNavGraphContent10(
    private val navController: NavHostController,
    private val onReport: (ReportModel) -> Unit,
    private val root: String
){
    @Composable
    fun invoke(composableAnim: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // Read from this screen's own backStackEntry rather than the controller's current entry.
        val savedStateHandle = backStackEntry.savedStateHandle
        val onQuestionsManager = remember(navController) {
            {
                navController.navToQuestionsManager()
            }
        }
        val onOnboardingQuestions = remember(navController) {
            {
                navController.navigate(
                    Screen.OnboardingQuestionsManager.createRoute(OnboardingQuestionsNavType(-1).toNavType())
                ) {
                    // The inclusive popUpTo removes the newest OnboardingQuestionsManager entry
                    // and everything above it before pushing the new one, so repeated calls leave
                    // one manager instance instead of stacking them.
                    popUpTo(Screen.OnboardingQuestionsManager.route) { inclusive = true }
                }
            }
        }
        val onSessionResult = remember(navController) {
            { result: SessionResultNavType ->
                navController.setSavedStateValueForScreen(screen = Screen.Lesson.route, key = "session_done", value = true)
                // The flag is written as true here and as false by onSessionDone, so these two
                // ways out of the screen leave opposite session_done values. Popping this screen
                // before pushing SessionResult means back from the result does not return to the
                // questions screen.
                navController.popBackStack()
                navController.navigate(Screen.SessionResult.createRoute(result.toNavType()))
            }
        }

        val onQuestionReview = remember(navController) {
            {
                navController.navigate(Screen.QuestionReview.route)
            }
        }

        val onSessionDone = remember(navController) {
            {
                navController.setSavedStateValueForScreen(screen = Screen.Lesson.route, key = "session_done", value = false)
                navController.popBackStackToLesson()
            }
        }
        val onPurchase = remember(navController) {
            { shopping: ShoppingNavType ->
                navController.navigate(Screen.Purchase.createRoute(shopping))
            }
        }
        val onUnSafePurchase = remember(navController) {
            {
                navController.navigate(Screen.UnSafeDirectPurchase.route)
            }
        }
        // The explicit function type makes the lambda return Unit, so the value of its last
        // expression is discarded rather than becoming its result.
        val onAIResponseReview = remember<(AIResponseReviewType) -> Unit>(navController) {
            { review: AIResponseReviewType ->
                navController.navigate(Screen.AIResponseReview.createRoute(review.toNavType()))
                navController.currentBackStack
            }
        }
        val onOnboarding = remember(navController) {
            {
                // The route is built by prefixing root to the onboarding route. The inclusive
                // popUpTo drops the newest onboarding questions manager entry and all entries
                // above it, including this screen when it sits above that entry.
                navController.navigate(root + Screen.Onboarding.route) {
                    popUpTo(Screen.OnboardingQuestionsManager.route) { inclusive = true }
                }
            }
        }
        val onTips = remember(navController) {
            { tip: TipNavType ->
                navController.navigate(Screen.Tips.createRoute(tip.toNavType()))
            }
        }
        // hiltViewModel() takes the view model store of the current navigation entry, so the view
        // model lives as long as this destination stays on the back stack.
        QuestionsScreen(
            viewModel = hiltViewModel(),
            savedStateHandle = savedStateHandle,
            onContinueQuestion = onQuestionsManager,
            onContinueOnboarding = onOnboardingQuestions,
            onContinueResult = onSessionResult,
            onContinueReviewQuestions = onQuestionReview,
            onExit = onSessionDone,
            onOpenShopping = onPurchase,
            onNavigateToUnSafeDirectPurchase = onUnSafePurchase,
            onNavigateToAIResponseReview = onAIResponseReview,
            onBackToOnboarding = onOnboarding,
            onLeadingClick = onTips,
            onReport = onReport
        )
    }
}
