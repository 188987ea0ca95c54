/*
 * Wraps a PlayerState flow so that collecting it collects the source through PlayingMapCollector.
 * Each emission is forwarded in the collector's coroutine.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import valsalio.amooz.common_domain.model.PlayerState

// Maps each player state to its playing flag.
class PlayingFlow(
    private val source: Flow<PlayerState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(PlayingMapCollector(collector))
    }
}
