/*
 * Takes a snapshot of the scope's constraints each time it is invoked. The first snapshot fills
 * both start and end, and each later snapshot is sent to the channel.
 */
package valsalio.amooz.feature_student.screen.searchFriends

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetEmitter(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val set = RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            // trySend never suspends, and its result is ignored, so a set is dropped if the
            // channel refuses it.
            channel.trySend(set)
        } else {
            // First layout pass: both states start from the same constraint set
            start.value = set
            // end gets the same object that start holds, not a second clone.
            end.value = start.value
        }
    }
}
