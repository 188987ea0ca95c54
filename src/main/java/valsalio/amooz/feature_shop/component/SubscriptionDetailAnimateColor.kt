/*
 * Animates one entry of the list to a packed color over 1,000 ms, suspending the caller until the
 * animation finishes.
 */
package valsalio.amooz.feature_shop.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color

internal suspend fun animateSubscriptionColor(
    animatedColors: List<Animatable<Color, AnimationVector4D>>,
    index: Int,
    color: ULong,
) {
    // An out-of-range index throws before any animation starts.
    animatedColors[index].animateTo(
        Color(
            color
        ), animationSpec = tween(1_000)
    )
}
