package valsalio.amooz.common.component.bottomSheetDialog

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Moves the bottom sheet to [offsetY] and brings it to the expanded state.
 *
 * When [isAnimating] is true, [contentAlpha] fades in while [BottomSheetDialogState.show] runs,
 * using [BottomSheetDialogState.expandAnimationSpec] for both when it is set.
 * When false, [contentAlpha] simply snaps to fully visible.
 */
internal suspend fun bottomSheetOffsetAnimation(
    state: BottomSheetDialogState,
    offsetY: Int,
    isAnimating: Boolean,
    coroutineScope: CoroutineScope,
    contentAlpha: Animatable<Float, AnimationVector1D>
) {
    state.setOffsetY(offsetY, !isAnimating)
    // The run branch is taken only when expandAnimationSpec is null.
    if (isAnimating) state.expandAnimationSpec?.let {
        // Launched, not awaited, so the fade runs during show rather than after it.
        coroutineScope.launch { contentAlpha.animateTo(targetValue = 1f, animationSpec = it) }
        state.show(spec = it)
    } ?: run {
        // Without a spec the fade uses the Animatable's default spring.
        coroutineScope.launch { contentAlpha.animateTo(targetValue = 1f) }
        state.show()
    } else {
        contentAlpha.snapTo(targetValue = 1f)
    }
}
