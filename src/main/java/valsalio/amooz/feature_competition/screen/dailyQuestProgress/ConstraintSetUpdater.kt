/*
 * Snapshots the layout scope's container object into a RawConstraintSet each time it runs. The
 * first snapshot goes into both shared states, and later ones go to the channel. Being a plain
 * function object, it can be handed to SideEffect.
 */
package valsalio.amooz.feature_competition.screen.dailyQuestProgress

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : (() -> Unit) {

    // The first pass stores the initial constraint set; later passes send updates to the channel.
    override fun invoke() {
        val set = RawConstraintSet(scope.containerObject.clone())
        if (start.value == null || end.value == null) {
            start.value = set
            end.value = start.value
        } else {
            // trySend does not suspend, so if the channel cannot take the value this snapshot is
            // dropped.
            channel.trySend(set)
        }
    }

}
