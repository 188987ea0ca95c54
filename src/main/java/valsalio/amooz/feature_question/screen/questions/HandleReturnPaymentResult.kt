/*
 * Handles the JSON result that comes back from the payment screen. It parses it into a payment
 * navigation type and, on success, emits an event that opens the AI response review with the
 * answer data held in the screen state.
 */
package valsalio.amooz.feature_question.screen.questions

import kotlinx.coroutines.CoroutineScope
import valsalio.amooz.common.navigation.navType.AIResponseReviewType
import valsalio.amooz.common.navigation.navType.PaymentResultNavType
import valsalio.amooz.common_domain.model.TransactionResult
import valsalio.amooz.common_domain.model.toTransactionResult
import valsalio.amooz.log.log

internal suspend fun QuestionScreenViewModel.handleReturnPaymentResult(scope: CoroutineScope, json: String) {
    try {
        // A malformed string makes this throw, and the catch below handles it.
        val paymentNavType = PaymentResultNavType.NavigationType.parseValue(json)
        // Only a successful payment opens the AI response review
        if (paymentNavType.result.toTransactionResult() == TransactionResult.SUCCESS) {
            // The review payload is read from the state value at this moment, so it carries
            // whatever answer and report fields are stored when the payment result arrives.
            _uiEvent.emit(
                QuestionsEvent.NavigateToAIResponseReview(
                    AIResponseReviewType(
                        studentAnswer = state.value.studentAnswerForAI,
                        reportUserAnswer = state.value.reportUserAnswer,
                        reportUserRawAnswer = state.value.reportUserRawAnswer
                    )
                )
            )
        }
    } catch (e: Exception) {
        // The error is only logged. The caller gets no exception and no navigation event.
        scope.log(
            e.message,
            tag = "onPaymentResult"
        )
    }
}
