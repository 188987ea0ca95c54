package valsalio.amooz.feature_student.screen.feedbackChainGuide

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.MutableIntState

/**
 * Slide direction for the streak counter transition depends on the current
 * target value: a target of zero slides downward, any other target slides
 * upward.
 */
internal class StreakCountTransition(
    private val streakCountTo: MutableIntState,
) : (AnimatedContentTransitionScope<Int>) -> ContentTransform {
    /**
     * streakCountTo is read when the transition runs, so the direction follows its value at that
     * moment.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<Int>): ContentTransform = with(scope) {
        if (streakCountTo.intValue == 0) {
            // Zero target: the new number enters from above while the old one exits below.
            slideInVertically(initialOffsetY = SlideInFromTopOffset) togetherWith
            slideOutVertically(targetOffsetY = SlideOutToBottomOffset)
        } else {
            // Any nonzero target, negative included, slides the counter upward.
            slideInVertically(initialOffsetY = SlideInFromBottomOffset) togetherWith
            slideOutVertically(targetOffsetY = SlideOutToTopOffset)
        }
    }
}
