/*
 * Holds the feedback chain screen state. It starts from a default FeedbackChainModel with the
 * loading box in its Loading state.
 */
package valsalio.amooz.feature_student.screen.feedbackChain

import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_student.model.FeedbackChainModel

data class FeedbackChainState(
    val feedbackChainModel: FeedbackChainModel = FeedbackChainModel(),
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
)
