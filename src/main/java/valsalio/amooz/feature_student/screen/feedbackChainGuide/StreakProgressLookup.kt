/*
 * Exposes a Lottie animation's progress as a function that reads the current value on each call.
 */
package valsalio.amooz.feature_student.screen.feedbackChainGuide

import com.airbnb.lottie.compose.LottieAnimationState

internal class StreakProgressLookup(
    private val progressDelegate: LottieAnimationState,
) : () -> Float {
    override fun invoke(): Float = progressDelegate.value
}
