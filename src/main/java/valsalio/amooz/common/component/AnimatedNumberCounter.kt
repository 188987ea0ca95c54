/*
 * Counts an integer up from fromValue to toValue in a coroutine, showing each value with a
 * vertical slide. getTimePerStep walks the same stepping rule as getNextInterval in advance to
 * split duration per step, and the effect loop then applies that rule, waiting between steps and
 * calling onAnimationFinished on reaching the target.
 */
package valsalio.amooz.common.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import kotlinx.coroutines.delay

@Composable
fun AnimatedNumberCounter(
    modifier: Modifier = Modifier,
    fromValue: Int = 0,
    toValue: Int,
    duration: Int = 1000,
    intervalOptions: List<Int> = if (toValue - fromValue <= 20) listOf(1) else listOf(1, 10),
    style: TextStyle = LocalTextStyle.current,
    animate: Boolean = true,
    onAnimationFinished: () -> Unit = {},
    transitionSpec: AnimatedContentTransitionScope<Int>.() -> ContentTransform = {
        slideInVertically { height -> height } togetherWith
                slideOutVertically { height -> -height }
    },
) {
    val state = remember { mutableIntStateOf(fromValue) }
    // Keyed on animate only: changing it cancels a running count, and true restarts from
    // fromValue; a new toValue alone does not restart it.
    LaunchedEffect(animate) {
        if (!animate) return@LaunchedEffect
        state.intValue = fromValue
        val timePerStep = getTimePerStep(
            fromValue = fromValue,
            toValue = toValue,
            duration = duration,
            intervalOptions = intervalOptions
        )
        // A target at or below the start finishes immediately, without any delay.
        if (state.intValue >= toValue) {
            onAnimationFinished()
            return@LaunchedEffect
        }
        // Example: 0 to 5 with options [1] gives 6 steps, so 166 ms waits; five waits precede the
        // five increments.
        delay(timePerStep.toLong())
        do {
            state.intValue += getNextInterval(
                from = state.intValue,
                to = toValue,
                intervalOptions = intervalOptions
            )

            // The smallest option may overshoot, so the final shown value can exceed toValue.
            if (state.intValue >= toValue) {
                onAnimationFinished()
                return@LaunchedEffect
            }

            delay(timePerStep.toLong())
        } while (true)
    }

    AnimatedContent(
        targetState = state.intValue,
        transitionSpec = transitionSpec,
        label = ""
    ) { count ->
        Text(text = count.toString(), modifier = modifier, style = style)
    }
}

private fun getTimePerStep(
    fromValue: Int,
    toValue: Int,
    duration: Int,
    intervalOptions: List<Int>
): Int {
    // Starts at 1, so steps is one more than the number of increments; 0 to 25 with [1, 10] takes
    // 10, 10, then five 1s, giving 8 and 125 ms per step.
    var steps = 1
    var currentValue = fromValue

    while (currentValue < toValue) {
        val interval = getNextInterval(currentValue, toValue, intervalOptions)
        currentValue += interval
        steps++
    }

    return duration / steps
}

private fun getNextInterval(
    from: Int,
    to: Int,
    intervalOptions: List<Int>
): Int {
    val sortedOptions = intervalOptions.sortedDescending()
    // Largest step that doesn't overshoot, otherwise the smallest one
    return sortedOptions.firstOrNull { option -> from + option <= to }
        ?: sortedOptions.last()
}
