/*
 * Re-emits each upstream value, cast to PlayerState, as its cookedTextId, turning a player-state
 * flow into a flow of the active text id.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common_domain.model.PlayerState

class TranscriptCookedIdCollector<T>(
    private val collector: FlowCollector<Int?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as PlayerState).cookedTextId)
    }

}
