/*
 * Forwards the session result of each continue-to-question-result action collected from a flow to
 * the given callback.
 */
package valsalio.amooz.feature_leitner.screen.leitnerReview

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common.navigation.navType.SessionResultNavType

internal class ContinueToQuestionResultCollector(
    private val onContinueResult: (SessionResultNavType) -> Unit,
) : FlowCollector<LeitnerReviewUiAction> {
    /**
     * This when is an expression, so it must cover every action type; a new subtype will not
     * compile until it gets a branch here.
     */
    override suspend fun emit(value: LeitnerReviewUiAction): Unit = when (value) {
        is LeitnerReviewUiAction.ContinueToQuestionResult -> {
            onContinueResult(value.result)
        }
    }
}
