/*
 * Snapshots the layout scope's container as a raw constraint set on each call and routes it either
 * to the start and end states or to the channel.
 */
package valsalio.amooz.feature_student.screen.feedbackChain

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

// The first set seeds both start and end; later sets are sent through the channel.
class ApplyConstraintSet(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val set = RawConstraintSet(this.scope.containerObject.clone())
        // Sending needs both states set; if either is null, both become the one new snapshot.
        if (start.value != null && end.value != null) this.channel.trySend(set)
        else { this.start.value = set; this.end.value = this.start.value }
    }
}
