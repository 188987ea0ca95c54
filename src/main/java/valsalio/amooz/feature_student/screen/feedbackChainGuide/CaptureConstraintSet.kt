package valsalio.amooz.feature_student.screen.feedbackChainGuide

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Stores two constraint-set snapshots (start and end): the first capture
 * seeds both, every later capture trySends a new [RawConstraintSet].
 */
internal class CaptureConstraintSet(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        // Cloning means later edits to the container leave this snapshot unchanged.
        val set = RawConstraintSet(scope.containerObject.clone())
        // Once both are seeded, captures go only to the channel. trySend never suspends, and its
        // result is ignored.
        if (start.value != null && end.value != null) {
            channel.trySend(set)
        } else {
            // First capture: start and end hold the same snapshot.
            start.value = set
            end.value = start.value
        }
    }
}
