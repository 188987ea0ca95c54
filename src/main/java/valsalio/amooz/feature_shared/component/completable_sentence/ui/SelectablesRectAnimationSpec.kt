/*
 * Returns the same fixed 400-millisecond Rect tween as SelectablesRect2AnimationSpec for any
 * SelectionState segment, ignoring the segment, composer and change flags.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Rect
import valsalio.amooz.feature_shared.component.sentence.dragaddrop.SelectionState

object SelectablesRectAnimationSpec : Function3<Transition.Segment<SelectionState>, Composer, Int, FiniteAnimationSpec<Rect>> {
    override fun invoke(segment: Transition.Segment<SelectionState>, composer: Composer, changed: Int): FiniteAnimationSpec<Rect> {
        // A new spec object is built on each call; the segment's initial and target states never
        // affect it.
        return tween(400)
    }
}
