package valsalio.amooz.feature_competition.screen.dailyQuestProgress

import com.airbnb.lottie.compose.LottieAnimationState

/**
 * Reads progress fresh on every call instead of capturing one value.
 */
internal class DailyQuestProgressProvider(private val progressState: LottieAnimationState) : (() -> Float) {
    // Reads the current animation progress from the delegated Lottie state.
    override fun invoke(): Float {
        return progressState.value
    }
}
