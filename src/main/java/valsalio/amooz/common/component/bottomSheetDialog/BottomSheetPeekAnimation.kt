package valsalio.amooz.common.component.bottomSheetDialog

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Moves the bottom sheet to [offsetY] and brings it to the peek (partially expanded) state.
 *
 * Behaves like [bottomSheetOffsetAnimation] but calls [BottomSheetDialogState.peek] with
 * [BottomSheetDialogState.peekAnimationSpec]; without a spec, [contentAlpha] snaps to visible.
 */
internal suspend fun bottomSheetPeekAnimation(
    state: BottomSheetDialogState,
    offsetY: Int,
    isAnimating: Boolean,
    coroutineScope: CoroutineScope,
    contentAlpha: Animatable<Float, AnimationVector1D>
) {
    state.setOffsetY(offsetY, !isAnimating)
    // The run branch covers only a null peekAnimationSpec.
    if (isAnimating) state.peekAnimationSpec?.let {
        coroutineScope.launch { contentAlpha.animateTo(targetValue = 1f, animationSpec = it) }
        state.peek(spec = it)
    } ?: run {
        // Unlike the expand path, there is no fade here: alpha snaps to 1 alongside peek.
        coroutineScope.launch { contentAlpha.snapTo(targetValue = 1f) }
        state.peek()
    } else {
        // Snapped in this coroutine, so alpha is 1 before returning.
        contentAlpha.snapTo(targetValue = 1f)
    }
}
