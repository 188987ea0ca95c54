/*
 * Shows the questions review screen and gives it one continue callback, which pops the review
 * entry and then calls navToQuestionsManager.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.feature_question.screen.questions_review.QuestionsReviewScreen
import valsalio.amooz.main.presentation.util.navToQuestionsManager

internal class HomeNavGraphContent18(
    private val navController: NavHostController
){
    @Composable
    fun invoke(composableAnim: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        val onBack = remember(navController) {
            {
                // Popping first takes the review off the stack, so it is not left beneath whatever
                // navToQuestionsManager opens.
                navController.popBackStack()
                navController.navToQuestionsManager()
            }
        }
        QuestionsReviewScreen(onContinue = onBack)
    }
}
