/*
 * Wraps the call to onStreakCounterAnimated as a no-argument action that hands on the coroutine
 * scope, duration, callback and every held state unchanged. streakBroke is read each time the
 * action runs, so one instance can run or skip depending on state set after it was built.
 */
package valsalio.amooz.feature_student.screen.feedbackChainGuide

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [onStreakCounterAnimated] unless the streak is broken.
 */
internal class StreakCounterAnimation(
    private val streakBroke: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val animationDuration: Int,
    private val onStreakStepIncreased: () -> Unit,
    private val streakCountAnimate: MutableState<Boolean>,
    private val streakCountTo: MutableIntState,
    private val animateStreakBrokeText: MutableState<Boolean>,
    private val streakCountFrom: MutableIntState,
    private val continueButtonInitialAlpha: MutableFloatState,
) : () -> Unit {
    override fun invoke() {
        // When streakBroke is true, this call does nothing at all.
        if (!streakBroke.value) {
            // streakBroke is forwarded along with the other states.
            onStreakCounterAnimated(
                scope = scope,
                animationDuration = animationDuration,
                onStreakStepIncreased = onStreakStepIncreased,
                streakCountAnimate = streakCountAnimate,
                streakCountTo = streakCountTo,
                animateStreakBrokeText = animateStreakBrokeText,
                streakBroke = streakBroke,
                streakCountFrom = streakCountFrom,
                continueButtonInitialAlpha = continueButtonInitialAlpha,
            )
        }
    }
}
