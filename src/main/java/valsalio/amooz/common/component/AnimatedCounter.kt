package valsalio.amooz.common.component

import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** Counts from [previousCount] up to [count] over [duration] ms when [animated]; see AnimatedNumberCounter. */
@Composable
fun AnimatedCounter(
    count: Int,
    previousCount: Int,
    modifier: Modifier = Modifier,
    duration: Long = 1000L,
    style: TextStyle = LocalTextStyle.current,
    animated: Boolean = true,
    onAnimationEnd: () -> Unit = {},
) {
    AnimatedNumberCounter(
        modifier = modifier,
        fromValue = previousCount,
        toValue = count,
        duration = duration.toInt(),
        style = style,
        animate = animated,
        onAnimationFinished = onAnimationEnd,
    )
}
