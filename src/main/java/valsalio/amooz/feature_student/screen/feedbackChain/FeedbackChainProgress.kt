/*
 * Returns the Lottie animation state's current progress on every call.
 */
package valsalio.amooz.feature_student.screen.feedbackChain

import com.airbnb.lottie.compose.LottieAnimationState

private class FeedbackChainProgress(
    private val progress: LottieAnimationState,
) : () -> Float {
    override fun invoke() = this.progress.value
}
