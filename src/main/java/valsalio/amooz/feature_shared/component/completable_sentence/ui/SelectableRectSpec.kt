/*
 * Supplies the animation spec for a Rect transition keyed on SelectionState, in the form of the
 * per-segment spec lambda that Compose's transition animation calls.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Rect

import valsalio.amooz.feature_shared.component.sentence.dragaddrop.SelectionState

// Snaps at once while the transition is settled, otherwise animates the rect over 400 ms.
private class SelectableRectSpec(
  private val transition: Transition<SelectionState>
) : Function3<Transition.Segment<SelectionState>, Composer?, Int, FiniteAnimationSpec<Rect>> {
  override fun invoke(
    segment: Transition.Segment<SelectionState>,
    composer: Composer?,
    changed: Int
  ): FiniteAnimationSpec<Rect> {
    return when {
      // The segment argument is ignored and only the outer transition's states are compared; a
      // zero-length tween makes the rect jump straight to its target value.
      transition.currentState == transition.targetState -> tween(durationMillis = 0)
      else -> tween(durationMillis = 400)
    }
  }
}
