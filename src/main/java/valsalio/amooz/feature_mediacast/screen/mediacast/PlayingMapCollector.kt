/*
 * Passes only the isPlaying flag of each player state on to the wrapped Boolean collector,
 * suspending until it accepts the flag.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import kotlinx.coroutines.flow.FlowCollector

import valsalio.amooz.common_domain.model.PlayerState

class PlayingMapCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<PlayerState> {
    override suspend fun emit(value: PlayerState) = collector.emit(value.isPlaying)
}
