/*
 * Defines the closed set of one-off events for the questions screen: navigation targets, some
 * carrying arguments, and transient messages such as toasts and snackbars. Because the class is
 * sealed, a when over these events can cover every case without an else branch.
 */
package valsalio.amooz.feature_question.screen.questions

import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.navigation.navType.AIResponseReviewType
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.feature_shared_domain.model.XpLimitation

sealed class QuestionsEvent {
    /**
     * Events with no payload are data objects, so each is a single instance that compares equal
     * only to itself.
     */
    data object ContinueToNextQuestion : QuestionsEvent()
    data object ContinueToReviewQuestions : QuestionsEvent()
    data object ContinueToHome : QuestionsEvent()
    data object ContinueToNextOnboarding : QuestionsEvent()
    /**
     * All six result values travel in one event, so a handler receives them together.
     */
    data class ContinueToQuestionResult(
        val xp: Int,
        val score: Int,
        val isBoost: Boolean,
        val xpLimitation: XpLimitation,
        val isOpenerExam: Boolean,
        val isOpenerExamSuccessful: Boolean,
    ) : QuestionsEvent()

    data class ShowToast(val message: String) : QuestionsEvent()
    data class NavigateToAIResponseReview(val args: AIResponseReviewType) : QuestionsEvent()
    data class ShowSnackBar(val data: SnackBarData) : QuestionsEvent()
    data class OpenShopping(val navType: ShoppingNavType) : QuestionsEvent()
    data object NavigateToUnSafeDirectPurchase : QuestionsEvent()
}
