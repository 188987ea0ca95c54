/*
 * Holds immutable screen state whose defaults are loading, no title, zero self-evaluation and the
 * back dialog hidden; updates need a new instance, for example through copy.
 */
package valsalio.amooz.feature_question.screen.onboardingQuestionsManager

import valsalio.amooz.common_domain.model.LoadingBoxState

data class OnboardingQuestionsManagerState(
    val vocabEstimateSelfEvaluation:Int = 0,
    val sessionTitle:String? = null,
    val loadingState: LoadingBoxState = LoadingBoxState.Loading,
    val showBackOnboardingDialog:Boolean = false
)
