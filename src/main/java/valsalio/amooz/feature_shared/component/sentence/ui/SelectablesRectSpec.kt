/*
 * Chooses the animation spec for a Rect animated by a Transition over SelectionState. It reads the
 * transition's current and target states on every call.
 */
package valsalio.amooz.feature_shared.component.sentence.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Rect
import valsalio.amooz.feature_shared.component.sentence.dragaddrop.SelectionState

private class SelectablesRectSpec(
  private val transition: Transition<SelectionState>
) : Function3<Transition.Segment<SelectionState>, Composer?, Int, FiniteAnimationSpec<Rect>> {
  // Snaps instantly while the transition is settled, animates over 400 ms otherwise.
  override operator fun invoke(
    segment: Transition.Segment<SelectionState>,
    `$composer`: Composer?,
    `$changed`: Int
  ): FiniteAnimationSpec<Rect> {
    // Compares with identity (===), so two equal but distinct state objects still count as moving
    // and get the 400 ms tween. Only the very same instance yields 0 ms, which makes the rect
    // jump.
    val durationMillis = if (transition.currentState === transition.targetState) 0 else 400
    return tween(durationMillis = durationMillis, delayMillis = 0)
  }
}
