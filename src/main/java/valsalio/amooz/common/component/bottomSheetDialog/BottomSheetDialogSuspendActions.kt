/*
 * Suspending helpers that drive a BottomSheetDialogState or an Animatable: hiding and clearing
 * height, peeking or hiding on dismiss, and fading content to full opacity.
 */
package valsalio.amooz.common.component.bottomSheetDialog

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun hideIfVisibleAndResetHeight(state: BottomSheetDialogState) {
    if (state.isVisible) {
        state.hide()
    }
    // Height is cleared even when the sheet was already hidden, and only after hide returns.
    state.contentHeight = 0
}

internal suspend fun peekOnDismiss(state: BottomSheetDialogState) {
    state.peek()
}

internal suspend fun hideOnDismiss(state: BottomSheetDialogState) {
    state.hide()
}

internal suspend fun animateContentAlpha(
    contentAlpha: Animatable<Float, AnimationVector1D>,
    animSpec: AnimationSpec<Float>
) {
    contentAlpha.animateTo(1f, animSpec)
}
