/*
 * Snapshots the layout scope's current constraints into a raw constraint set on each call. The
 * snapshot either seeds the start and end states or goes to a channel.
 */
package valsalio.amooz.feature_student.screen.feedbackChainGuide

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class StreakConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val set = RawConstraintSet(scope.containerObject.clone())
        // The first snapshot seeds both states; later ones are sent for animation.
        if (start.value != null && end.value != null) {
            // trySend never suspends. If the channel cannot take the element, this snapshot is
            // dropped and the result is ignored.
            channel.trySend(set)
        } else {
            // This branch also runs when only one of the two states is null, which reseeds both.
            start.value = set
            // Both states now hold the same snapshot, so the next call takes the channel branch.
            end.value = start.value
        }
    }
}
