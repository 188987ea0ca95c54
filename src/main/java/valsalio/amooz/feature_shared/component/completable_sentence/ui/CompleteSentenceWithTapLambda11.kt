/*
 * Captures a text, a TapDraggingState, a Rect, a TextStyle, a packed color and two ints, and
 * replays them into completeSentenceWithTapContent11 each time it is invoked with a Composer and
 * change flags.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextStyle
import valsalio.amooz.feature_shared.component.completable_sentence.ui.dragaddrop.TapDraggingState

class CompleteSentenceWithTapLambda11(private val text: String, private val state: TapDraggingState, private val rect: Rect, private val style: TextStyle, private val color: Long, private val start: Int, private val end: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Fields pass in declaration order, so reordering constructor parameters changes which
        // argument each slot receives.
        completeSentenceWithTapContent11(this.text, this.state, this.rect, this.style, this.color, this.start, this.end, composer, changed)
    }
}
