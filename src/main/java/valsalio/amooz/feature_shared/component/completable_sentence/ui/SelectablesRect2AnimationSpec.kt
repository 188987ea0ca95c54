/*
 * Supplies the animation spec for a Rect transition between SelectionState values: every segment,
 * whatever its states, gets a 400-millisecond tween.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Rect
import valsalio.amooz.feature_shared.component.sentence.dragaddrop.SelectionState

object SelectablesRect2AnimationSpec : Function3<Transition.Segment<SelectionState>, Composer, Int, FiniteAnimationSpec<Rect>> {
    override fun invoke(segment: Transition.Segment<SelectionState>, composer: Composer, changed: Int): FiniteAnimationSpec<Rect> {
        // Uses tween's default delay of zero and its default easing.
        return androidx.compose.animation.core.tween(400)
    }
}
